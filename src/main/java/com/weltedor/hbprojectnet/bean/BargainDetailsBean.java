/*
 * Gson maps the detail response onto these fields by name, so each field must keep the server's
 * JSON key spelling, and a key the server leaves out stays null. There are only getters, so the
 * values are read-only once parsed.
 */
package com.weltedor.hbprojectnet.bean;

/**
 * Response of HOME_ASSIST_BARGAIN_DETAILS: one bargain meeting in msg.
 */
public class BargainDetailsBean {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    /**
     * Every field, including the dates and cost_mode, holds the string the server sends; any
     * formatting or parsing of them happens outside this class.
     */
    public static class MsgBean {

        private String pic_title;
        private String title;
        private String meet_date;
        private String cost_mode;
        private String province;
        private String city;
        private String address;
        private String closing_date;
        private String preface;
        private String sketch;
        private String pic_process;
        private String matters_attention;

        public String getPic_title() {
            return pic_title;
        }

        public String getTitle() {
            return title;
        }

        public String getMeet_date() {
            return meet_date;
        }

        public String getCost_mode() {
            return cost_mode;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getClosing_date() {
            return closing_date;
        }

        public String getPreface() {
            return preface;
        }

        public String getSketch() {
            return sketch;
        }

        public String getPic_process() {
            return pic_process;
        }

        public String getMatters_attention() {
            return matters_attention;
        }
    }
}
