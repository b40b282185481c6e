/*
 * Wraps a list of payment rows, each with a hid, title, date and coin amount, all as Strings read
 * through getters only.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response wrapper: a page of payment records in msg.
 */
public class PayBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String hid;
        private String title;
        private String pubdate;
        /**
         * Coin amount as text; any sum or comparison needs a parse first.
         */
        private String gold_coin;

        public String getHid() {
            return hid;
        }

        public String getTitle() {
            return title;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getGold_coin() {
            return gold_coin;
        }
    }
}
