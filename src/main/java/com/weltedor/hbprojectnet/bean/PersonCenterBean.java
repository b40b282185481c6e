/*
 * Holds a status code, one UserinfoBean record and a list of banner strings, all in private fields
 * behind getter/setter pairs. Setters store exactly what they are given and getters return it
 * unchanged. Nothing validates the values, and the outer object and its record can be filled and
 * read in any order.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

public class PersonCenterBean {

    /**
     * 0 until set, so an unset status and an explicit 0 cannot be told apart.
     */
    private int status;
    /**
     * Null until set, so callers must check it before reading any user field through it.
     */
    private UserinfoBean userinfo;
    /**
     * Stored and returned as the same list reference, not a copy.
     */
    private List<String> banner;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public static class UserinfoBean {

        /**
         * Every String field here starts as null, so any getter for a field that was never set
         * returns null rather than empty text.
         */
        private String groupid;
        private String begindate;
        private String closedate;
        /**
         * These two int fields default to 0, unlike the String fields beside them. A missing value
         * therefore reads as 0 here rather than null.
         */
        private int ks_shishou;
        private int sydate;
        private String ks_companyname;
        private String userface;
        private String row_number;
        private String vip;
        private String app_tixian;
        private String score;

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getBegindate() {
            return begindate;
        }

        public void setBegindate(String begindate) {
            this.begindate = begindate;
        }

        public String getClosedate() {
            return closedate;
        }

        public void setClosedate(String closedate) {
            this.closedate = closedate;
        }

        public int getKs_shishou() {
            return ks_shishou;
        }

        public void setKs_shishou(int ks_shishou) {
            this.ks_shishou = ks_shishou;
        }

        public int getSydate() {
            return sydate;
        }

        public void setSydate(int sydate) {
            this.sydate = sydate;
        }

        /**
         * The accessor name companyname differs from the ks_companyname field it reads, so lookups
         * by accessor and lookups by field use different keys.
         */
        public String getCompanyname() {
            return ks_companyname;
        }

        public void setCompanyname(String companyname) {
            this.ks_companyname = companyname;
        }

        /**
         * The accessor name userFace, with a capital F, differs from the lowercase field userface.
         * Mapping by accessor and mapping by field therefore disagree on the key, and renaming
         * either side breaks one of them.
         */
        public String getUserFace() {
            return userface;
        }

        public void setUserFace(String userface) {
            this.userface = userface;
        }

        public String getRow_number() {
            return row_number;
        }

        public void setRow_number(String row_number) {
            this.row_number = row_number;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public String getApp_tixian() {
            return app_tixian;
        }

        public void setApp_tixian(String app_tixian) {
            this.app_tixian = app_tixian;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
