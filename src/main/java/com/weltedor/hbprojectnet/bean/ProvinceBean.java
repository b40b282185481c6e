package com.weltedor.hbprojectnet.bean;

/**
 * A province in the area picker, read from assets/province_data.json.
 */
public class ProvinceBean {

    private String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
