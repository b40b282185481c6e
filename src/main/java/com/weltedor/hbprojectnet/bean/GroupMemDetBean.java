/*
 * Holds one member's profile from a server answer: the outer class only wraps msg, and every
 * value, including the industry and about text, is a String read through a getter with no setter.
 */
package com.weltedor.hbprojectnet.bean;

/**
 * Response wrapper: one group member's profile in msg.
 */
public class GroupMemDetBean {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    /**
     * No constructor or setter here assigns these fields, so each stays null unless filled from
     * outside, and display code must allow for null.
     */
    public static class MsgBean {

        private String userface;
        private String realname;
        private String ks_operation;
        private String companyname;
        private String ks_hangye;
        private String ks_about;

        public String getUserface() {
            return userface;
        }

        public String getRealname() {
            return realname;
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
