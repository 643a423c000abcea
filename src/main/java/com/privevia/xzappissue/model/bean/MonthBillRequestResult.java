/*
 * Wraps a list of month bills under the field record, with plain accessors and a toString that
 * prints every bill.
 */
package com.privevia.xzappissue.model.bean;

import java.util.List;

public class MonthBillRequestResult {

    public List<MonthBillInfo> record;

    public List<MonthBillInfo> getRecord() {
        return record;
    }

    public void setRecord(List<MonthBillInfo> record) {
        this.record = record;
    }

    @Override
    public String toString() {
        return "MonthBillRequestResult{" +
                "record=" + record +
                '}';
    }
}
