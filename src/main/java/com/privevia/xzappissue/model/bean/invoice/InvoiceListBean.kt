/*
 * Holds one invoice title record and carries it between Android components as a Parcel. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.privevia.xzappissue.model.bean.invoice

import android.os.Parcel
import android.os.Parcelable

class InvoiceListBean() : Parcelable {
    var taxNum = ""//税号
    var name = ""//名字
    var titleId = ""//抬头id
    var tel = ""//电话
    var address = ""//地址
    var bank = ""//开户银行
    var bankAccount = ""//银行账号
    var bindCardNum = 0//绑定卡数量
    var titleType = 0//抬头类型

    override fun toString(): String {
        return "InvoiceListBean(taxNum='$taxNum', name='$name', bindCardNum=$bindCardNum, titleId='$titleId', titleType=$titleType, tel='$tel', address='$address', bank='$bank', bankAccount='$bankAccount')"
    }

    /**
     * Write order differs from field order because the two ints go third and fifth. The Parcel
     * constructor mirrors this sequence, so moving a write on either side shifts every later
     * value. A null parcel writes nothing.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(taxNum)
        parcel?.writeString(name)
        parcel?.writeInt(bindCardNum)
        parcel?.writeString(titleId)
        parcel?.writeInt(titleType)
        parcel?.writeString(tel)
        parcel?.writeString(address)
        parcel?.writeString(bank)
        parcel?.writeString(bankAccount)

    }

    constructor(parcel: Parcel) : this() {
        // A string that reads back as null is stored as empty, so no field is null after
        // unparcelling.
        taxNum = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        bindCardNum = parcel.readInt()
        titleId = parcel.readString() ?: ""
        titleType = parcel.readInt()
        tel = parcel.readString() ?: ""
        address = parcel.readString() ?: ""
        bank = parcel.readString() ?: ""
        bankAccount = parcel.readString() ?: ""

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, the name that Parcelable unmarshalling looks up. newArray
     * returns an array whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<InvoiceListBean> {
        override fun createFromParcel(parcel: Parcel): InvoiceListBean {
            return InvoiceListBean(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceListBean?> {
            return arrayOfNulls(size)
        }
    }

}
