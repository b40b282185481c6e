/*
 * Holds a feed answer: an int status beside a list of posts, each post a flat set of Strings and
 * String lists. Unlike the getter-only wrappers, both levels here have setters, so code can build
 * a post or change one in place, such as its like state, without a new request.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response of HUB_CONTACTS_DYNAMIC: a status plus the feed posts in msg.
 */
public class HubDetailsBean {

    /**
     * Status code of the answer; as an int it defaults to 0 when nothing sets it, and its meanings
     * are not defined in this class.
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
     * One post: its author, text, project (proid, fulltitle), keywords, pictures and likes.
     */
    public static class MsgBean {

        private String rid;
        private String userid;
        private String userface;
        private String realname;
        private String dcontent;
        private String fulltitle;
        private String proid;
        /**
         * Publish time as raw text; no date format is imposed or checked here.
         */
        private String pubdate;
        /**
         * "1" when the logged-in user likes this post.
         */
        private String isagree;
        /**
         * Like count kept as a String, e.g. "3"; arithmetic on it needs a parse, and
         * Integer.parseInt throws on null or non-numeric text.
         */
        private String count_agree;
        /**
         * The lists here may be null rather than empty when unset, so loops over keywords,
         * name_agree or pic should guard against null.
         */
        private List<String> keywords;
        /**
         * Nothing in this class ties the size of name_agree to count_agree, so the two can
         * disagree after either setter is called.
         */
        private List<String> name_agree;
        /**
         * Picture URLs.
         */
        private List<String> pic;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserface() {
            return userface;
        }

        public void setUserface(String userface) {
            this.userface = userface;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getDcontent() {
            return dcontent;
        }

        public void setDcontent(String dcontent) {
            this.dcontent = dcontent;
        }

        public String getFulltitle() {
            return fulltitle;
        }

        public void setFulltitle(String fulltitle) {
            this.fulltitle = fulltitle;
        }

        public String getProid() {
            return proid;
        }

        public void setProid(String proid) {
            this.proid = proid;
        }

        public String getPubdate() {
            return pubdate;
        }

        public void setPubdate(String pubdate) {
            this.pubdate = pubdate;
        }

        public String getIsagree() {
            return isagree;
        }

        public void setIsagree(String isagree) {
            this.isagree = isagree;
        }

        public String getCount_agree() {
            return count_agree;
        }

        public void setCount_agree(String count_agree) {
            this.count_agree = count_agree;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public void setKeywords(List<String> keywords) {
            this.keywords = keywords;
        }

        public List<String> getName_agree() {
            return name_agree;
        }

        public void setName_agree(List<String> name_agree) {
            this.name_agree = name_agree;
        }

        public List<String> getPic() {
            return pic;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }
    }
}
