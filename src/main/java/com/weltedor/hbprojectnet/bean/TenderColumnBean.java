/*
 * Wraps a list of tender columns; each entry holds only a foldername String, read through its
 * getter, with no setters.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response wrapper: the tender columns in msg.
 */
public class TenderColumnBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String foldername;

        public String getFoldername() {
            return foldername;
        }
    }
}
