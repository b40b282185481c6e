package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response wrapper: the hot search words in msg.
 */
public class HotSearchBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String keyname;

        public String getKeyname() {
            return keyname;
        }
    }
}
