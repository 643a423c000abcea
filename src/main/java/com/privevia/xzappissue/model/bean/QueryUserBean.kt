/*
 * User profile fields that travel between components as a Parcelable. writeToParcel writes tel,
 * image, sex, age and address in that order, and the Parcel constructor reads them back in the
 * same order.
 */
package com.privevia.xzappissue.model.bean

import android.os.Parcel
import android.os.Parcelable

class QueryUserBean() : Parcelable {
    var tel: String? = ""
    var image: String? = ""
    var sex: Int = 0
    var age: Int = 0
    var address: String? = ""

    constructor(parcel: Parcel) : this() {
        tel = parcel.readString()
        image = parcel.readString()
        sex = parcel.readInt()
        age = parcel.readInt()
        address = parcel.readString()
    }

    override fun toString(): String {
        return "QueryUserBean(tel='$tel', image='$image', sex=$sex, age=$age, address='$address')"
    }

    /**
     * dest is nullable here; when it is null, every write is skipped and nothing is written.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(tel)
        dest?.writeString(image)
        dest?.writeInt(sex)
        dest?.writeInt(age)
        dest?.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QueryUserBean> {
        override fun createFromParcel(parcel: Parcel): QueryUserBean {
            return QueryUserBean(parcel)
        }

        override fun newArray(size: Int): Array<QueryUserBean?> {
            return arrayOfNulls(size)
        }
    }
}
