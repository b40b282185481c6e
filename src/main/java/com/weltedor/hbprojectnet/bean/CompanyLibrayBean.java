/*
 * Holds a status code plus a list of MsgBean records, each record being eight text values kept in
 * private fields behind getter/setter pairs. Both levels are plain mutable holders with no
 * validation or copying. Callers fill them through setters, or through any mapper that uses the
 * accessors or fields, and read them back through getters. Nothing here requires the calls to
 * happen in any order.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

public class CompanyLibrayBean {

    /**
     * Defaults to 0 until set, so an unset status reads the same as an explicit 0.
     */
    private int status;
    /**
     * Null until set, so callers must check it before iterating. getMsg hands back this same list
     * reference, so changes made through it show up here.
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
         * All eight fields start as null and are text. Sorting records by row_number therefore
         * orders them as strings, so "10" comes before "9" unless the caller parses them first.
         */
        private String row_number;
        private String userid;
        private String userface;
        private String ks_companyname;
        private String ks_operation;
        private String ks_hangye;
        private String mainproduct;
        private String business_area;

        public String getKs_operation() {
            return ks_operation;
        }

        public void setKs_operation(String ks_operation) {
            this.ks_operation = ks_operation;
        }

        public String getKs_hangye() {
            return ks_hangye;
        }

        public void setKs_hangye(String ks_hangye) {
            this.ks_hangye = ks_hangye;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getMainproduct() {
            return mainproduct;
        }

        public void setMainproduct(String mainproduct) {
            this.mainproduct = mainproduct;
        }

        /**
         * Reads ks_companyname under the accessor name companyname. Code that maps by accessor
         * name and code that maps by field name therefore see different keys, and renaming either
         * side breaks one of them.
         */
        public String getCompanyname() {
            return ks_companyname;
        }

        public void setCompanyname(String companyname) {
            this.ks_companyname = companyname;
        }

        public String getBusiness_area() {
            return business_area;
        }

        public void setBusiness_area(String business_area) {
            this.business_area = business_area;
        }

        public String getUserface() {
            return userface;
        }

        public void setUserface(String userface) {
            this.userface = userface;
        }

        public String getRow_number() {
            return row_number;
        }

        public void setRow_number(String row_number) {
            this.row_number = row_number;
        }
    }
}
