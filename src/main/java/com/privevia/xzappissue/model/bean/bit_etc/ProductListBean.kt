/*
 * Product record that can travel inside an Android Parcel: writeToParcel writes seven fields in a
 * fixed order, the Parcel constructor reads them back in that same order, and CREATOR lets the
 * platform rebuild single instances and arrays.
 */
package com.privevia.xzappissue.model.bean.bit_etc

import android.os.Parcel
import android.os.Parcelable

class ProductListBean() :
    Parcelable {
    var productId = 0
    var issuerId = ""
    var image: String? = null
    var name = ""
    var discount = 0
    var price: Long = 0
    var postage = 0

    /**
     * Reads must follow writeToParcel's order exactly because a Parcel holds no field names; a
     * null string becomes empty, except image, which stays nullable.
     */
    constructor(parcel: Parcel) : this() {
        productId = parcel.readInt()
        issuerId = parcel.readString() ?: ""
        image = parcel.readString()
        name = parcel.readString() ?: ""
        discount = parcel.readInt()
        price = parcel.readLong()
        postage = parcel.readInt()
    }

    override fun toString(): String {
        return "ProductListBean(productId=$productId, issuerId='$issuerId', image=$image, name='$name', discount=$discount, price=$price, postage=$postage)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeString(issuerId)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeInt(discount)
        parcel.writeLong(price)
        parcel.writeInt(postage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ProductListBean> {
        override fun createFromParcel(parcel: Parcel): ProductListBean {
            return ProductListBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductListBean?> {
            return arrayOfNulls(size)
        }
    }


}
