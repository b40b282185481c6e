/*
 * Wraps one shared project in msg: seller name, userid and mobile, price, city, stage name,
 * promise text and words, detail text, a buy flag and picture URLs, each read through a getter
 * with no setters.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response of HOME_ASSIST_SALE_DETAILS: one shared project in msg, with its promise words and picture URLs.
 */
public class SaleDetailsBean {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String title;
        private String realname;
        private String price;
        private String city;
        private String stage_name;
        /**
         * promise is one String while promise_words is a list; nothing in this class ties one to
         * the other.
         */
        private String promise;
        private String detail;
        private String userid;
        private String mobile;
        /**
         * isbuy is a String flag whose values this class does not define, so checks compare text.
         */
        private String isbuy;
        private List<String> promise_words;
        /**
         * Both lists may be null when unset, so guard before iterating promise_words or pic.
         */
        private List<String> pic;

        public String getTitle() {
            return title;
        }

        public String getRealname() {
            return realname;
        }

        public String getPrice() {
            return price;
        }

        public String getCity() {
            return city;
        }

        public String getStage_name() {
            return stage_name;
        }

        public String getPromise() {
            return promise;
        }

        public String getDetail() {
            return detail;
        }

        public String getUserid() {
            return userid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIsbuy() {
            return isbuy;
        }

        public List<String> getPromise_words() {
            return promise_words;
        }

        public List<String> getPic() {
            return pic;
        }
    }
}
