/*
 * Holds one transaction record plus a flag for whether it is picked for invoicing, and carries it
 * across Android components as a Parcel. writeToParcel and the Parcel constructor share one fixed
 * field order, so both must change together.
 */
package com.privevia.xzappissue.model.bean.invoice

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.RequiresApi

class QueryTransRecordBean() : Parcelable {
    var tradeId: String = "" //记录id
    var provinceType: String = "" //省类型
    var enStationName: String = ""  //入口站
    var exStationName: String = ""   //出口站
    var enTime: String = ""  //入口时间
    var exTime: String = ""    //出口时间
    var fee: Int = 0         //费用
    var allowance: Int = 0 //优惠
    var consumerTransType: String = ""  //消费类型
    var invoiceProgressStatus: Int = 0   //开票进度状态(0:未到开票),可以开票,1:正在赶往高速发票中,暂时无法开票,2:高速发票已推送,可以开票,3:开票已完成
    var isSelected: Boolean = false //是否被选择要开票

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(tradeId)
        parcel?.writeString(provinceType)
        parcel?.writeString(enStationName)
        parcel?.writeString(exStationName)
        parcel?.writeString(enTime)
        parcel?.writeString(exTime)
        parcel?.writeInt(fee)
        parcel?.writeInt(allowance)
        parcel?.writeString(consumerTransType)
        parcel?.writeInt(invoiceProgressStatus)
        // isSelected travels as an int, 1 for true and 0 for false.
        parcel?.writeInt(if (isSelected) 1 else 0)
    }

    constructor(parcel: Parcel) : this() {
        // A string that comes back null is stored as empty, so the fields never hold null.
        tradeId = parcel.readString() ?: ""
        provinceType = parcel.readString() ?: ""
        enStationName = parcel.readString() ?: ""
        exStationName = parcel.readString() ?: ""
        enTime = parcel.readString() ?: ""
        exTime = parcel.readString() ?: ""
        fee = parcel.readInt()
        allowance = parcel.readInt()
        consumerTransType = parcel.readString() ?: ""
        invoiceProgressStatus = parcel.readInt()
        // Any nonzero int reads back as true, matching the 1 written for a selected record.
        isSelected = parcel.readInt() != 0
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QueryTransRecordBean> {
        /**
         * This annotation marks createFromParcel as needing Android Q or later, but the
         * constructor it calls carries no such mark.
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        override fun createFromParcel(parcel: Parcel): QueryTransRecordBean {
            return QueryTransRecordBean(parcel)
        }

        /**
         * Returns an array of the given size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<QueryTransRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
