/*
 * Holds one visit customer and that customer's history: an int status, the contact fields in msg,
 * and a records list that sits beside msg rather than inside it. Every field has a setter as well
 * as a getter, so a screen can change the customer or add records in place.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response of HUB_VISIT_DETAILS: a status, the visit customer in msg and its visit records.
 */
public class VisitDetailsBean {

    /**
     * Defaults to 0 when not set, as an int field.
     */
    private int status;
    private MsgBean msg;
    /**
     * Top-level list next to msg; it may be null rather than empty when unset, so guard before
     * iterating.
     */
    private List<RecordsBean> records;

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

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * All six values are Strings; cshouji and ctel stay text so leading zeros and separators
     * survive.
     */
    public static class MsgBean {

        private String ccompany;
        private String clinkman;
        /**
         * The mobile number; ctel is the company's phone.
         */
        private String cshouji;
        private String ctel;
        private String caddress;
        /**
         * The next visit time, "" when none.
         */
        private String cnexttime;

        public String getCcompany() {
            return ccompany;
        }

        public void setCcompany(String ccompany) {
            this.ccompany = ccompany;
        }

        public String getClinkman() {
            return clinkman;
        }

        public void setClinkman(String clinkman) {
            this.clinkman = clinkman;
        }

        public String getCshouji() {
            return cshouji;
        }

        public void setCshouji(String cshouji) {
            this.cshouji = cshouji;
        }

        public String getCtel() {
            return ctel;
        }

        public void setCtel(String ctel) {
            this.ctel = ctel;
        }

        public String getCaddress() {
            return caddress;
        }

        public void setCaddress(String caddress) {
            this.caddress = caddress;
        }

        public String getCnexttime() {
            return cnexttime;
        }

        public void setCnexttime(String cnexttime) {
            this.cnexttime = cnexttime;
        }
    }

    /**
     * Two Strings per entry, rcontent and rdate, with no date format enforced on rdate and no
     * order imposed on the records list.
     */
    public static class RecordsBean {

        private String rcontent;
        private String rdate;

        public String getRcontent() {
            return rcontent;
        }

        public void setRcontent(String rcontent) {
            this.rcontent = rcontent;
        }

        public String getRdate() {
            return rdate;
        }

        public void setRdate(String rdate) {
            this.rdate = rdate;
        }
    }
}
