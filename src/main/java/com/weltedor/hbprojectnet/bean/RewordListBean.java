package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response wrapper: a list of product posts in msg.
 */
public class RewordListBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String bid;
        private String title;
        private String publishdate;
        private String price;
        private String userid;

        public String getBid() {
            return bid;
        }

        public String getTitle() {
            return title;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public String getPrice() {
            return price;
        }

        public String getUserid() {
            return userid;
        }
    }
}
