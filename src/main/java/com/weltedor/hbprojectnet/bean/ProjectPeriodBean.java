/*
 * Wraps a list of project stages; each entry holds only a typename String, read through its
 * getter, with no setters.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response wrapper: the project stages in msg.
 */
public class ProjectPeriodBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String typename;

        public String getTypename() {
            return typename;
        }
    }
}
