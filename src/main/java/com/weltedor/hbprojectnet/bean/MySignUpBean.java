/*
 * Wraps the sign-up prefill as a single msg object rather than a list, with all six values held as
 * Strings behind getters only.
 */
package com.weltedor.hbprojectnet.bean;

/**
 * Response of HOME_ASSIST_MY_SIGN_UP: the values that prefill the sign-up form, in msg.
 */
public class MySignUpBean {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    /**
     * No constructor or setter here assigns these fields, so each is null unless filled from
     * outside, and prefill code must treat null as empty text.
     */
    public static class MsgBean {

        private String realname;
        private String mobile;
        private String companyname;
        private String mainproduct;
        private String jobname;
        private String email;

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getMainproduct() {
            return mainproduct;
        }

        public String getJobname() {
            return jobname;
        }

        public String getEmail() {
            return email;
        }
    }
}
