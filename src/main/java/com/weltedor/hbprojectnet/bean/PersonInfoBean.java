/*
 * Wraps one user record in msg; every field, including vip and mobile, is a String with a getter
 * and no setter.
 */
package com.weltedor.hbprojectnet.bean;

/**
 * Response of MINE_BASICS_INFO: the user's basic information in msg.
 */
public class PersonInfoBean {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String username;
        private String realname;
        /**
         * vip is a String, not a boolean, so checks must compare its text; the values it takes are
         * not defined in this class.
         */
        private String vip;
        /**
         * Kept as text so a leading zero or plus sign survives, which a numeric type would drop.
         */
        private String mobile;
        private String ks_operation;
        private String companyname;
        private String ks_hangye;
        private String ks_about;

        public String getUsername() {
            return username;
        }

        public String getRealname() {
            return realname;
        }

        public String getVip() {
            return vip;
        }

        public String getMobile() {
            return mobile;
        }

        public String getKs_operation() {
            return ks_operation;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getKs_hangye() {
            return ks_hangye;
        }

        public String getKs_about() {
            return ks_about;
        }
    }
}
