/*
 * Gson fills these classes from the meeting list response by matching JSON keys to the private
 * field names, which is why the fields keep the server's snake_case spelling; a missing key leaves
 * its field null.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response wrapper: a page of bargain meetings in msg; is_meeting is "1" while sign-up is open.
 */
public class BargainBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String mtid;
        private String title;
        private String start_date;
        private String pic_title;
        private String is_meeting;

        public String getMtid() {
            return mtid;
        }

        public String getTitle() {
            return title;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getPic_title() {
            return pic_title;
        }

        public String getIs_meeting() {
            return is_meeting;
        }
    }
}
