/*
 * Pairs a text value with a selected flag that starts false, which setSelected writes and
 * isSelected reads.
 */
package com.weltedor.hbprojectnet.bean;

public class SelectBean {
    private String str;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
