package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response wrapper: the project types (industries) in msg.
 */
public class ProjectTypeBean {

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
