/*
 * Wraps a list of shared-project rows; the shape matches RewordBean except that hid takes the
 * place of bid, with all values as Strings behind getters only.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response wrapper: a list of shared projects for sale in msg.
 */
public class SaleBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String hid;
        private String title;
        private String publishdate;
        /**
         * Price kept as text; parse it before any arithmetic.
         */
        private String price;
        private String userid;

        public String getHid() {
            return hid;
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
