/*
 * Carries one issued invoice across Android Parcels. The parcel constructor reads the fields in
 * the same sequence that writeToParcel writes them, and CREATOR hands each incoming parcel to that
 * constructor. A null string from the parcel becomes an empty string.
 */
package com.privevia.xzappissue.model.bean.invoice

import android.os.Parcel
import android.os.Parcelable

class InvoiceGetBean() : Parcelable {
    var buyerName = ""
    var buyerTaxpayerCode = ""
    var sellerName = ""
    var sellerTaxNum = ""
    var invoiceCode = ""
    var invoiceNum = ""
    var invoiceMakeTime = ""
    var invoiceHtmlUrl = ""
    var invoiceId = ""
    var totalAmount = 0
    var totalTaxAmount = 0

    constructor(parcel: Parcel) : this() {
        buyerName = parcel.readString() ?: ""
        buyerTaxpayerCode = parcel.readString() ?: ""
        sellerName = parcel.readString() ?: ""
        sellerTaxNum = parcel.readString() ?: ""
        invoiceCode = parcel.readString() ?: ""
        invoiceNum = parcel.readString() ?: ""
        // In the parcel, the two int totals sit between invoiceNum and invoiceMakeTime rather than
        // at their declared position. writeToParcel uses the same position, so both sides must
        // change together.
        totalAmount = parcel.readInt()
        totalTaxAmount = parcel.readInt()
        invoiceMakeTime = parcel.readString() ?: ""
        invoiceHtmlUrl = parcel.readString() ?: ""
        invoiceId = parcel.readString() ?: ""
    }

    /**
     * Here the parcel parameter is non-null, unlike in the card bean, so each field is written on
     * every call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buyerName)
        parcel.writeString(buyerTaxpayerCode)
        parcel.writeString(sellerName)
        parcel.writeString(sellerTaxNum)
        parcel.writeString(invoiceCode)
        parcel.writeString(invoiceNum)
        parcel.writeInt(totalAmount)
        parcel.writeInt(totalTaxAmount)
        parcel.writeString(invoiceMakeTime)
        parcel.writeString(invoiceHtmlUrl)
        parcel.writeString(invoiceId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InvoiceGetBean> {
        override fun createFromParcel(parcel: Parcel): InvoiceGetBean {
            return InvoiceGetBean(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceGetBean?> {
            return arrayOfNulls(size)
        }
    }

}
