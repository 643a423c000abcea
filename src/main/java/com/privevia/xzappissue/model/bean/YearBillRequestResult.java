/*
 * Wraps the list of yearly bills under the field record, with plain accessors and a toString that
 * nests every year's output.
 */
package com.privevia.xzappissue.model.bean;

import java.util.List;

public class YearBillRequestResult {

    public List<YearBillInfo> record;

    public List<YearBillInfo> getRecord() {
        return record;
    }

    public void setRecord(List<YearBillInfo> record) {
        this.record = record;
    }

    @Override
    public String toString() {
        return "YearBillRequestResult{" +
                "record=" + record +
                '}';
    }
}
