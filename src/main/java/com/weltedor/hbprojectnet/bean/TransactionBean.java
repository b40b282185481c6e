package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response wrapper: a page of transaction records in msg, each with the balance after it.
 */
public class TransactionBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String detail;
        private String pubdate;
        private String gold_coin;
        private String sum_glod;

        public String getDetail() {
            return detail;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getGold_coin() {
            return gold_coin;
        }

        public String getSum_glod() {
            return sum_glod;
        }
    }
}
