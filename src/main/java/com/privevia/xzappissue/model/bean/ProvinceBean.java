/*
 * Holds a single name, returned both by getName and by getPickerViewText so either can label it.
 */
package com.privevia.xzappissue.model.bean;

public class ProvinceBean {

    public String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPickerViewText() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
