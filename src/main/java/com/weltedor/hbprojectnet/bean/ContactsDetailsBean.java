/*
 * Gson fills status and the nested customer by matching JSON keys to field names. status is an
 * int, so a missing key gives 0 rather than null, while MsgBean's string fields stay null when
 * their keys are absent. Every field has a setter, so values can be changed after parsing.
 */
package com.weltedor.hbprojectnet.bean;

/**
 * Response of HUB_CONTACTS_DETAILS: a status plus one customer in msg.
 */
public class ContactsDetailsBean {

    /**
     * This class does not check the value; the caller decides which status means success.
     */
    private int status;
    private MsgBean msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public static class MsgBean {

        private String fname;
        private String mobile;
        private String company;
        private String product;
        private String job_name;
        /**
         * A full URL; "" or exactly Contants.BASE_URL means no picture.
         */
        private String head_pic;

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }
    }
}
