/*
 * Summarizes one month with its monthID string, an overall fee and count, and the fee and count
 * for each of the highway, extended and other groups that MonthBillInfo uses. All figures are
 * longs, and the records themselves are not included. Values are stored exactly as set, and
 * nothing here derives monthTotalFee or monthTotalCount from the group figures. A caller that
 * changes one group must therefore update the totals too if they are meant to agree. It is
 * serializable and is the element type of YearBillInfo's month list.
 */
package com.privevia.xzappissue.model.bean;

import java.io.Serializable;

public class MonthSummaryInfo implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 865194419694357034L;
    /**
     * Kept as a string; no format is parsed or checked here.
     */
    public String monthID;
    /**
     * For example, group fees of 300, 200 and 100 do not set this to 600; it holds whatever was
     * assigned.
     */
    public long monthTotalFee;
    public long monthTotalCount;
    public long highFee;
    public long highCount;
    public long expandFee;
    public long expandCount;
    public long otherFee;
    public long otherCount;

    public long getExpandCount() {
        return expandCount;
    }

    public long getExpandFee() {
        return expandFee;
    }

    public long getHighCount() {
        return highCount;
    }

    public long getHighFee() {
        return highFee;
    }

    public String getMonthID() {
        return monthID;
    }

    public long getMonthTotalCount() {
        return monthTotalCount;
    }

    public long getMonthTotalFee() {
        return monthTotalFee;
    }

    public long getOtherCount() {
        return otherCount;
    }

    public long getOtherFee() {
        return otherFee;
    }

    public void setExpandCount(long expandCount) {
        this.expandCount = expandCount;
    }

    public void setExpandFee(long expandFee) {
        this.expandFee = expandFee;
    }

    public void setHighCount(long highCount) {
        this.highCount = highCount;
    }

    public void setHighFee(long highFee) {
        this.highFee = highFee;
    }

    public void setMonthID(String monthID) {
        this.monthID = monthID;
    }

    public void setMonthTotalCount(long monthTotalCount) {
        this.monthTotalCount = monthTotalCount;
    }

    public void setMonthTotalFee(long monthTotalFee) {
        this.monthTotalFee = monthTotalFee;
    }

    public void setOtherCount(long otherCount) {
        this.otherCount = otherCount;
    }

    public void setOtherFee(long otherFee) {
        this.otherFee = otherFee;
    }

    @Override
    public String toString() {
        return "MonthSummaryInfo{" +
                "monthID='" + monthID + '\'' +
                ", monthTotalFee=" + monthTotalFee +
                ", monthTotalCount=" + monthTotalCount +
                ", highFee=" + highFee +
                ", highCount=" + highCount +
                ", expandFee=" + expandFee +
                ", expandCount=" + expandCount +
                ", otherFee=" + otherFee +
                ", otherCount=" + otherCount +
                '}';
    }
}
