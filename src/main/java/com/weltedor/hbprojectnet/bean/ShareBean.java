/*
 * Holds a status code and one MsgBean made of five int values, each behind a getter/setter pair
 * with no checks.
 */
package com.weltedor.hbprojectnet.bean;

public class ShareBean {

    /**
     * 0 until set, so an unset status and an explicit 0 look the same.
     */
    private int status;
    /**
     * Null until set, so callers must check it before reading any of the five values.
     */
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

        /**
         * All five start at 0, so an unset value and a set 0 read alike. Setters accept any int,
         * including negatives.
         */
        private int is_aa;
        private int is_bb;
        private int is_cc;
        private int is_dd;
        private int is_ee;

        public int getIs_aa() {
            return is_aa;
        }

        public void setIs_aa(int is_aa) {
            this.is_aa = is_aa;
        }

        public int getIs_bb() {
            return is_bb;
        }

        public void setIs_bb(int is_bb) {
            this.is_bb = is_bb;
        }

        public int getIs_cc() {
            return is_cc;
        }

        public void setIs_cc(int is_cc) {
            this.is_cc = is_cc;
        }

        public int getIs_dd() {
            return is_dd;
        }

        public void setIs_dd(int is_dd) {
            this.is_dd = is_dd;
        }

        public int getIs_ee() {
            return is_ee;
        }

        public void setIs_ee(int is_ee) {
            this.is_ee = is_ee;
        }
    }
}
