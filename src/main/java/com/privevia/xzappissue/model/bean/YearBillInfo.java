/*
 * Carries one year's bill for one obuId and cardId pair: the year string, a yearly fee and count,
 * and a summary per month. It is not Serializable itself, though its MonthSummaryInfo entries are.
 * ttlfee and ttlCount are stored as given, not summed from the months. getMonths returns the
 * stored list, so edits made through it change this bill.
 */
package com.privevia.xzappissue.model.bean;

import java.util.List;

/**
 * Title:年账单Bean
 */
public class YearBillInfo {

    public String year;
    public String obuId;
    public String cardId;
    public long ttlfee;
    public long ttlCount;
    /**
     * May hold any number of months; nothing checks for twelve entries or for repeated monthID
     * values.
     */
    public List<MonthSummaryInfo> months;

    public String getCardId() {
        return cardId;
    }

    public List<MonthSummaryInfo> getMonths() {
        return months;
    }

    public String getObuId() {
        return obuId;
    }

    public long getTtlCount() {
        return ttlCount;
    }

    public long getTtlfee() {
        return ttlfee;
    }

    public String getYear() {
        return year;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setMonths(List<MonthSummaryInfo> months) {
        this.months = months;
    }

    public void setObuId(String obuId) {
        this.obuId = obuId;
    }

    public void setTtlCount(long ttlCount) {
        this.ttlCount = ttlCount;
    }

    public void setTtlfee(long ttlfee) {
        this.ttlfee = ttlfee;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "YearBillInfo{" +
                "year='" + year + '\'' +
                ", obuId='" + obuId + '\'' +
                ", cardId='" + cardId + '\'' +
                ", ttlfee=" + ttlfee +
                ", ttlCount=" + ttlCount +
                ", months=" + months +
                '}';
    }
}
