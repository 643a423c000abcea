/*
 * Holds one month's bill split into three transaction groups, highway, extended and other, each
 * with a fee total, a count and the list of its records. The totals and counts are stored as
 * given; nothing here computes them from the lists or checks that a count equals its list size. It
 * is serializable, and toString prints each list. Each record prints in turn, and highway trips
 * also print every road segment, so the output grows with the month's traffic.
 */
package com.privevia.xzappissue.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Title:单月账单Bean
 */
public class MonthBillInfo implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 2405954175999462816L;

    /*-----------------高速公路交易详情----------------------*/
    public long highFee;
    /**
     * Set independently of high; a list of two trips may sit beside any count.
     */
    public long highCount;
    public List<HighwayTollInfo> high;
    /*-----------------扩展交易详情----------------------*/
    public long expandFee;
    public long expandCount;
    public List<ExpandTollInfo> expand;
    /*-----------------其他交易详情----------------------*/
    public long otherFee;
    public long otherCount;
    public List<OtherTollInfo> other;

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bill; null if
     * it was never set.
     */
    public List<ExpandTollInfo> getExpand() {
        return expand;
    }

    public long getExpandCount() {
        return expandCount;
    }

    public long getExpandFee() {
        return expandFee;
    }

    public List<HighwayTollInfo> getHigh() {
        return high;
    }

    public long getHighCount() {
        return highCount;
    }

    public long getHighFee() {
        return highFee;
    }

    public List<OtherTollInfo> getOther() {
        return other;
    }

    public long getOtherCount() {
        return otherCount;
    }

    public long getOtherFee() {
        return otherFee;
    }

    public void setExpand(List<ExpandTollInfo> expand) {
        this.expand = expand;
    }

    public void setExpandCount(long expandCount) {
        this.expandCount = expandCount;
    }

    public void setExpandFee(long expandFee) {
        this.expandFee = expandFee;
    }

    public void setHigh(List<HighwayTollInfo> high) {
        this.high = high;
    }

    public void setHighCount(long highCount) {
        this.highCount = highCount;
    }

    public void setHighFee(long highFee) {
        this.highFee = highFee;
    }

    public void setOther(List<OtherTollInfo> other) {
        this.other = other;
    }

    public void setOtherCount(long otherCount) {
        this.otherCount = otherCount;
    }

    public void setOtherFee(long otherFee) {
        this.otherFee = otherFee;
    }

    @Override
    public String toString() {
        return "MonthBillInfo{" +
                "highFee=" + highFee +
                ", highCount=" + highCount +
                ", high=" + high +
                ", expandFee=" + expandFee +
                ", expandCount=" + expandCount +
                ", expand=" + expand +
                ", otherFee=" + otherFee +
                ", otherCount=" + otherCount +
                ", other=" + other +
                '}';
    }
}
