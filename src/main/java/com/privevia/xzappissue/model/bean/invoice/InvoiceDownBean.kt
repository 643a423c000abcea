/*
 * Carries an invoice download result through Android Parcels: four top-level strings plus an
 * optional list of nested Items. The outer writeToParcel writes its four strings and then the list
 * through writeTypedList, which calls each element's own writeToParcel. The parcel constructor
 * reads the same four strings and then rebuilds the list with createTypedArrayList and
 * Items.CREATOR. Items follows the same pattern for its own fields and reads them back in write
 * order. In that order, the two int totals come right after invoiceNum instead of at the end,
 * where they are declared.
 */
package com.privevia.xzappissue.model.bean.invoice

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class InvoiceDownBean() : Parcelable {
    var applyInvoiceUrl = ""
    var applyDetailPdf = ""
    var applyType = ""
    var invoiceMail = ""
    /**
     * This field is nullable, and null survives the round trip: writeTypedList writes a marker for
     * a null list, and createTypedArrayList then returns null rather than an empty list.
     */
    var items: ArrayList<Items>? = null
    override fun describeContents() = 0

    constructor(parcel: Parcel) : this() {
        applyInvoiceUrl = parcel.readString() ?: ""
        applyDetailPdf = parcel.readString() ?: ""
        applyType = parcel.readString() ?: ""
        invoiceMail = parcel.readString() ?: ""
        // This read must come last, after the four strings, because writeToParcel writes the list
        // last. Items.CREATOR builds each element.
        items = parcel.createTypedArrayList(Items.CREATOR)
    }

    override fun toString(): String {
        return "InvoiceDownBean(applyInvoiceUrl='$applyInvoiceUrl', applyDetailPdf='$applyDetailPdf', applyType='$applyType', invoiceMail='$invoiceMail', items=$items)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applyInvoiceUrl)
        parcel.writeString(applyDetailPdf)
        parcel.writeString(applyType)
        parcel.writeString(invoiceMail)
        // Writes the list size and then each element through Items.writeToParcel. A null list is
        // written as a marker that reads back as null.
        parcel.writeTypedList(items)
    }

    companion object CREATOR : Parcelable.Creator<InvoiceDownBean> {
        override fun createFromParcel(parcel: Parcel): InvoiceDownBean {
            return InvoiceDownBean(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceDownBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The element type of items. In this code it is parceled only through the outer bean's
     * typed-list calls, and its parcel constructor and writeToParcel use the same field sequence.
     */
    class Items() : Parcelable {
        var invoiceId = ""
        var invoiceMakeTime = ""
        var invoiceCode = ""
        var invoiceNum = ""
        var buyerName = ""
        var buyerTaxpayerCode = ""
        var buyerAddr = ""
        var buyerTel = ""
        var buyerBank = ""
        var buyerBankAccount = ""
        var sellerTaxpayerCode = ""
        var sellerName = ""
        var sellerAddr = ""
        var sellerTel = ""
        var sellerBank = ""
        var sellerBankAccount = ""
        var validateCode = ""
        var payee = ""
        var drawer = ""
        var totalAmount = 0
        var totalTaxAmount = 0

        override fun describeContents() = 0

        /**
         * Order example: the four identifier strings come first, then totalAmount and
         * totalTaxAmount, then the buyer strings. Reading totalAmount before invoiceNum would
         * misread every field from that point on.
         */
        constructor(parcel: Parcel) : this() {
            invoiceId = parcel.readString() ?: ""
            invoiceMakeTime = parcel.readString() ?: ""
            invoiceCode = parcel.readString() ?: ""
            invoiceNum = parcel.readString() ?: ""
            totalAmount = parcel.readInt()
            totalTaxAmount = parcel.readInt()
            buyerName = parcel.readString() ?: ""
            buyerTaxpayerCode = parcel.readString() ?: ""
            buyerAddr = parcel.readString() ?: ""
            buyerTel = parcel.readString() ?: ""
            buyerBank = parcel.readString() ?: ""
            buyerBankAccount = parcel.readString() ?: ""
            sellerTaxpayerCode = parcel.readString() ?: ""
            sellerName = parcel.readString() ?: ""
            sellerAddr = parcel.readString() ?: ""
            sellerTel = parcel.readString() ?: ""
            sellerBank = parcel.readString() ?: ""
            sellerBankAccount = parcel.readString() ?: ""
            validateCode = parcel.readString() ?: ""
            payee = parcel.readString() ?: ""
            drawer = parcel.readString() ?: ""
        }

        override fun toString(): String {
            return "Items(invoiceId='$invoiceId', invoiceMakeTime='$invoiceMakeTime', invoiceCode='$invoiceCode', invoiceNum='$invoiceNum', totalAmount=$totalAmount, totalTaxAmount=$totalTaxAmount, buyerName='$buyerName', buyerTaxpayerCode='$buyerTaxpayerCode', buyerAddr='$buyerAddr', buyerTel='$buyerTel', buyerBank='$buyerBank', buyerBankAccount='$buyerBankAccount', sellerTaxpayerCode='$sellerTaxpayerCode', sellerName='$sellerName', sellerAddr='$sellerAddr', sellerTel='$sellerTel', sellerBank='$sellerBank', sellerBankAccount='$sellerBankAccount', validateCode='$validateCode', payee='$payee', drawer='$drawer')"
        }

        /**
         * The sequence here sets the layout that the parcel constructor above reads, so any field
         * added or moved must change in both places.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(invoiceId)
            parcel.writeString(invoiceMakeTime)
            parcel.writeString(invoiceCode)
            parcel.writeString(invoiceNum)
            parcel.writeInt(totalAmount)
            parcel.writeInt(totalTaxAmount)
            parcel.writeString(buyerName)
            parcel.writeString(buyerTaxpayerCode)
            parcel.writeString(buyerAddr)
            parcel.writeString(buyerTel)
            parcel.writeString(buyerBank)
            parcel.writeString(buyerBankAccount)
            parcel.writeString(sellerTaxpayerCode)
            parcel.writeString(sellerName)
            parcel.writeString(sellerAddr)
            parcel.writeString(sellerTel)
            parcel.writeString(sellerBank)
            parcel.writeString(sellerBankAccount)
            parcel.writeString(validateCode)
            parcel.writeString(payee)
            parcel.writeString(drawer)
        }

        /**
         * The outer parcel constructor uses this as Items.CREATOR to rebuild each list element.
         */
        companion object CREATOR : Parcelable.Creator<Items> {
            override fun createFromParcel(parcel: Parcel): Items {
                return Items(parcel)
            }

            override fun newArray(size: Int): Array<Items?> {
                return arrayOfNulls(size)
            }
        }

    }

}
