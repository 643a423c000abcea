/*
 * Models one top-level region for a picker: a name plus its list of cities, each city with its own
 * name and list of area names, forming a three-level tree. Only the top level implements
 * IPickerViewData, showing its name.
 */
package com.privevia.xzappissue.model.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    public String name;
    public List<CityBean> city;

    public String getName() {
        return name;
    }

    /**
     * The accessors use the name cityList while the field is named city.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        public String name;
        public List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
