/*
 * Card summary used as a wheel picker entry and passed between components as a Parcelable.
 * getWheelText shows the card number. writeToParcel and the Parcel constructor must keep the same
 * field order for the round trip to work.
 */
package com.privevia.xzappissue.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.zyyoona7.wheel.IWheelEntity

/**
 * wheel 条目数据，实现Parcelable
 */
class CardListBean() : IWheelEntity, Parcelable {
    /**
     * Reads two strings and then two ints, matching writeToParcel; reordering either side puts
     * values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        cardNo = parcel.readString()
        vehiclePlateNo = parcel.readString()
        vehiclePlateColor = parcel.readInt()
        cardStatus = parcel.readInt()
    }

    var cardNo: String? = ""
    var vehiclePlateNo: String? = ""
    var vehiclePlateColor: Int = 0
    var cardStatus: Int = 0

    /**
     * A null card number shows as an empty wheel label.
     */
    override fun getWheelText(): String = cardNo ?: ""

    override fun toString(): String {
        return "CardListBean(cardNo=$cardNo, vehiclePlateNo=$vehiclePlateNo, vehiclePlateColor=$vehiclePlateColor, cardStatus=$cardStatus)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNo)
        parcel.writeString(vehiclePlateNo)
        parcel.writeInt(vehiclePlateColor)
        parcel.writeInt(cardStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardListBean> {
        override fun createFromParcel(parcel: Parcel): CardListBean {
            return CardListBean(parcel)
        }

        override fun newArray(size: Int): Array<CardListBean?> {
            return arrayOfNulls(size)
        }
    }
}
