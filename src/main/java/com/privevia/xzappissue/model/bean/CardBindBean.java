/*
 * Holds one card binding: a card number with a vehicle plate number, an int plate colour code and
 * an int status. It also supplies the card number as the text a wheel picker shows for the entry.
 * The whole object can be serialized, and toString prints all four fields.
 */
package com.privevia.xzappissue.model.bean;

import com.zyyoona7.wheel.IWheelEntity;

import java.io.Serializable;

public class CardBindBean implements IWheelEntity, Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -6748371066617956843L;

    public String cardNo;
    public String vehiclePlateNo;
    /**
     * Kept as a raw int; no mapping to colours is made here.
     */
    public int vehiclePlateColor;
    public int cardStatus;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getVehiclePlateNo() {
        return vehiclePlateNo;
    }

    public void setVehiclePlateNo(String vehiclePlateNo) {
        this.vehiclePlateNo = vehiclePlateNo;
    }

    public int getVehiclePlateColor() {
        return vehiclePlateColor;
    }

    public void setVehiclePlateColor(int vehiclePlateColor) {
        this.vehiclePlateColor = vehiclePlateColor;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    @Override
    public String getWheelText() {
        // A null cardNo yields null wheel text.
        return cardNo;
    }

    @Override
    public String toString() {
        return "CardBindBean{" +
                "cardNo='" + cardNo + '\'' +
                ", vehiclePlateNo='" + vehiclePlateNo + '\'' +
                ", vehiclePlateColor=" + vehiclePlateColor +
                ", cardStatus=" + cardStatus +
                '}';
    }
}
