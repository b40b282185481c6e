package com.weltedor.hbprojectnet.bean;

/**
 * A choice in a multi-select grid: its name and whether it is chosen.
 */
public class Bean {

    private String name;
    private boolean flag;

    public Bean(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
