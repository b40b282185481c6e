/*
 * Holds the memo list answer: an int status and a list of memos, each a set of Strings. Both
 * levels have setters, so a memo can be built or edited locally. Each memo links to a friend and a
 * company by id, with their display names kept in separate fields beside the ids.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response of HUB_CLOCK_LIST: a status plus the user's memos in msg.
 */
public class MemoBean {

    /**
     * Defaults to 0 when not set, as an int field.
     */
    private int status;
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

    /**
     * One memo. friend and company are the names the server finds for friend_id and
     * company_userid.
     */
    public static class MsgBean {

        /**
         * Kept as a String; nothing here parses it as a number.
         */
        private String recid;
        private String record;
        /**
         * Time of the memo as raw text; no format or time zone is applied here.
         */
        private String record_time;
        /**
         * friend_id and friend have independent setters, so nothing keeps the name in step with
         * the id when only one of them changes.
         */
        private String friend_id;
        private String friend;
        /**
         * The same holds for company_userid and company: setting one leaves the other as it was.
         */
        private String company_userid;
        private String company;

        public String getRecid() {
            return recid;
        }

        public void setRecid(String recid) {
            this.recid = recid;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public String getRecord_time() {
            return record_time;
        }

        public void setRecord_time(String record_time) {
            this.record_time = record_time;
        }

        public String getFriend_id() {
            return friend_id;
        }

        public void setFriend_id(String friend_id) {
            this.friend_id = friend_id;
        }

        public String getFriend() {
            return friend;
        }

        public void setFriend(String friend) {
            this.friend = friend;
        }

        public String getCompany_userid() {
            return company_userid;
        }

        public void setCompany_userid(String company_userid) {
            this.company_userid = company_userid;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }
}
