/*
 * Holds a status code and a single MsgBean record of fourteen text values, each in a private field
 * with a getter/setter pair. Setters store what they are given and getters return it unchanged,
 * with no conversion, checks or ordering between calls. The record is filled through setters or a
 * mapper and then read back through getters.
 */
package com.weltedor.hbprojectnet.bean;

public class TenderDetailsBean {

    /**
     * 0 until set, so an unset status reads the same as an explicit 0.
     */
    private int status;
    /**
     * One record rather than a list, and null until set. Callers must check it before reading any
     * detail.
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
         * All fourteen fields start as null, so a getter for any field never set returns null
         * rather than empty text.
         */
        private String id;
        private String tid;
        private String fulltitle;
        private String articlecontent;
        private String adddate;
        private String row_number;
        /**
         * tidid is stored separately from tid and id. No setter derives one from another, so each
         * must be set on its own.
         */
        private String tidid;
        /**
         * iscollect, is_buy and isclose are Strings despite their is- names, and their accessors
         * do no boolean conversion.
         */
        private String iscollect;
        private String groupid;
        private String ks_nobidding;
        private String is_buy;
        /**
         * gold_coin is kept as text. Any numeric use needs parsing by the caller, and
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String gold_coin;
        private String share_pic;
        private String isclose;

        /**
         * These accessors come first although isclose is the last field declared. Their order has
         * no effect on behaviour.
         */
        public String getIsclose() {
            return isclose;
        }

        public void setIsclose(String isclose) {
            this.isclose = isclose;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getFulltitle() {
            return fulltitle;
        }

        public void setFulltitle(String fulltitle) {
            this.fulltitle = fulltitle;
        }

        public String getArticlecontent() {
            return articlecontent;
        }

        public void setArticlecontent(String articlecontent) {
            this.articlecontent = articlecontent;
        }

        public String getAdddate() {
            return adddate;
        }

        public void setAdddate(String adddate) {
            this.adddate = adddate;
        }

        public String getRow_number() {
            return row_number;
        }

        public void setRow_number(String row_number) {
            this.row_number = row_number;
        }

        public String getTidid() {
            return tidid;
        }

        public void setTidid(String tidid) {
            this.tidid = tidid;
        }

        public String getIscollect() {
            return iscollect;
        }

        public void setIscollect(String iscollect) {
            this.iscollect = iscollect;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getKs_nobidding() {
            return ks_nobidding;
        }

        public void setKs_nobidding(String ks_nobidding) {
            this.ks_nobidding = ks_nobidding;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getGold_coin() {
            return gold_coin;
        }

        public void setGold_coin(String gold_coin) {
            this.gold_coin = gold_coin;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public void setShare_pic(String share_pic) {
            this.share_pic = share_pic;
        }
    }
}
