/*
 * Holds a status code and a list of MsgBean records, each with seven text fields behind
 * getter/setter pairs. Setters store and getters return values exactly as given, with no checks,
 * conversion or copying, so the records can be filled and read in any order.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

public class VisitListBean {

    /**
     * 0 until set, so an unset status and an explicit 0 cannot be told apart.
     */
    private int status;
    /**
     * Null until set. getMsg returns this same list reference, so edits made through it change
     * this object.
     */
    private List<MsgBean> msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    public static class MsgBean {

        /**
         * All seven fields start as null and are text. Sorting by cid or row_number therefore
         * compares strings, putting "10" before "9" unless the caller parses them.
         */
        private String cid;
        private String ccompany;
        private String clinkman;
        private String cshouji;
        private String caddress;
        /**
         * cnexttime is held as raw text. No accessor parses or checks its format, so any string,
         * including an empty one, is accepted.
         */
        private String cnexttime;
        private String row_number;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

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

        public String getRow_number() {
            return row_number;
        }

        public void setRow_number(String row_number) {
            this.row_number = row_number;
        }
    }
}
