/*
 * Records one transaction outside the highway and extended groups: its type and time as strings
 * and its fee as a long. Unlike ExpandTollInfo, it has no place field. It serializes as part of
 * MonthBillInfo's other list.
 */
package com.privevia.xzappissue.model.bean;

import java.io.Serializable;

public class OtherTollInfo implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 7738153448435745910L;
    public String transType;
    public String transTime;
    public long fee;

    public long getFee() {
        return fee;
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

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    @Override
    public String toString() {
        return "OtherTollInfo{" +
                "transType='" + transType + '\'' +
                ", transTime='" + transTime + '\'' +
                ", fee=" + fee +
                '}';
    }
}
