/*
 * Wraps one product post in msg: the seller's name, userid and mobile, the price, city and detail
 * text, a buy flag and a list of picture URLs, each read through a getter.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response of HOME_ASSIST_REWORD_DETAISL: one product post in msg, with its picture URLs.
 */
public class RewordDetailsBean {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String bid;
        private String title;
        private String realname;
        private String price;
        private String city;
        private String detail;
        private String userid;
        private String mobile;
        /**
         * isbuy is a String flag rather than a boolean; its values are not defined in this class,
         * so checks compare text.
         */
        private String isbuy;
        /**
         * May be null when unset, so code that loops over the pictures must guard against null.
         */
        private List<String> pic;

        public String getBid() {
            return bid;
        }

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

        public List<String> getPic() {
            return pic;
        }
    }
}
