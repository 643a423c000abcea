/*
 * Holds one card entry and moves it across Android Parcels. The parcel constructor reads the
 * fields in exactly the sequence that writeToParcel writes them, and that sequence differs from
 * the declaration order. CREATOR sends each incoming parcel to that constructor. A string that
 * comes back from the parcel as null becomes an empty string, so the properties never hold null.
 */
package com.privevia.xzappissue.model.bean.invoice

import android.os.Parcel
import android.os.Parcelable

class InvoiceCardListBean() : Parcelable {
    var cardId = ""
    var plateNum = ""
    var titleId = ""
    var titleName = ""
    var taxNum = ""
    var address = ""
    var tel = ""
    var bank = ""
    var bankAccount = ""
    var amount = 0
    var plateColor = 0
    var cardType = 0
    var userType = 0
    var status = 0
    var titleType = 0
    var isSelected = false
    override fun describeContents() = 0

    /**
     * Reads must mirror writeToParcel field for field. For example, if amount were read after
     * plateNum here but written before it there, the int read would land on plateNum's string data
     * and every later field would be shifted.
     */
    constructor(parcel: Parcel) : this() {
        cardId = parcel.readString() ?: ""
        amount = parcel.readInt()
        plateNum = parcel.readString() ?: ""
        plateColor = parcel.readInt()
        cardType = parcel.readInt()
        userType = parcel.readInt()
        status = parcel.readInt()
        titleId = parcel.readString() ?: ""
        titleType = parcel.readInt()
        titleName = parcel.readString() ?: ""
        taxNum = parcel.readString() ?: ""
        address = parcel.readString() ?: ""
        tel = parcel.readString() ?: ""
        bank = parcel.readString() ?: ""
        bankAccount = parcel.readString() ?: ""
        // The boolean travels as an int, and any nonzero value reads as true. This matches the 1
        // or 0 written at the end of writeToParcel.
        isSelected = parcel.readInt() != 0
    }

    override fun toString(): String {
        return "InvoiceCardListBean(cardId='$cardId', amount=$amount, plateNum='$plateNum', plateColor=$plateColor, cardType=$cardType, userType=$userType, status=$status, titleId='$titleId', titleType=$titleType, titleName='$titleName', taxNum='$taxNum', address='$address', tel='$tel', bank='$bank', bankAccount='$bankAccount', isSelected=$isSelected)"
    }

    /**
     * dest is nullable, and when it is null every write is skipped, so nothing reaches the parcel.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(cardId)
        dest?.writeInt(amount)
        dest?.writeString(plateNum)
        dest?.writeInt(plateColor)
        dest?.writeInt(cardType)
        dest?.writeInt(userType)
        dest?.writeInt(status)
        dest?.writeString(titleId)
        dest?.writeInt(titleType)
        dest?.writeString(titleName)
        dest?.writeString(taxNum)
        dest?.writeString(address)
        dest?.writeString(tel)
        dest?.writeString(bank)
        dest?.writeString(bankAccount)
        dest?.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InvoiceCardListBean> {
        override fun createFromParcel(parcel: Parcel): InvoiceCardListBean {
            return InvoiceCardListBean(parcel)
        }

        /**
         * Supplies the array that Parcel fills when it reads an array of these beans. Every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<InvoiceCardListBean?> {
            return arrayOfNulls(size)
        }
    }

}
