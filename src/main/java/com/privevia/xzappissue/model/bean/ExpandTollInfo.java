/*
 * Carries one extended toll transaction: its place, its type and its time as strings, and its fee
 * as a long. Plain accessors and a toString cover all four values, and it is serializable so it
 * can be stored inside a month bill's expand list.
 */
package com.privevia.xzappissue.model.bean;

import java.io.Serializable;

public class ExpandTollInfo implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 5863222535445060721L;
    public String placeName;
    public String transType;
    public String transTime;
    /**
     * Whole-number amount; no unit or scale is applied in this class.
     */
    public long fee;

    public long getFee() {
        return fee;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getTransTime() {
        return transTime;
    }

    public String getTransType() {
        return transType;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    @Override
    public String toString() {
        return "ExpandTollInfo{" +
                "placeName='" + placeName + '\'' +
                ", transType='" + transType + '\'' +
                ", transTime='" + transTime + '\'' +
                ", fee=" + fee +
                '}';
    }
}
