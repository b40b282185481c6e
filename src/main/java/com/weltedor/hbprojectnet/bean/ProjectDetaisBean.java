/*
 * Holds a status code and a single MsgBean record, not a list, whose members are text values plus
 * one list of strings. Each member has a getter/setter pair that reads or writes exactly that
 * field, with no conversion, checks or copying. The record is a passive holder: it is filled
 * through setters or a mapper and then read through getters. No accessor depends on another having
 * been called first, and no member is derived from any other.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.ArrayList;

public class ProjectDetaisBean {

    /**
     * 0 until set, so an unset status and an explicit 0 read alike.
     */
    private int status;
    /**
     * One record rather than a list, and null until set. Callers must check it before reading any
     * detail field through it.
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

    /**
     * Every accessor is a direct read or write of one field. Values keep exactly the text form
     * they were set with, and a setter can overwrite any field at any time.
     */
    public static class MsgBean {

        /**
         * All String fields start as null. A getter returns null for any field never set, so code
         * that formats or compares these values must guard against null as well as empty text.
         */
        private String id;
        private String tid;
        private String fulltitle;
        private String szd;
        private String adddate;
        private String syz;
        private String tzze;
        /**
         * zq_kssj and zq_jssj are held independently, and no setter compares or adjusts one
         * against the other.
         */
        private String zq_kssj;
        private String zq_jssj;
        private String city;
        private String sbly;
        private String zyzj1;
        private String intro;
        private String fzr;
        private String dh;
        private String sj;
        private String xmxz;
        private String jsdw;
        private String spwh;
        private String spjg;
        private String yzbm;
        private String txdz;
        private String zgdw;
        private String kefutel;
        private String cz;
        private String wz;
        private String e_mail;
        /**
         * xmkgj, xmkgj1, xmkgj2 and xmkgjarr share a stem but are four separate members. Setting
         * one leaves the others untouched, so nothing here keeps them consistent.
         */
        private String xmkgj;
        /**
         * xmkfrphone and xmkfrtel are stored apart from xmkfr and from each other. Each is set and
         * read on its own.
         */
        private String xmkfrphone;
        private String xmkfrtel;
        private String row_number;
        private String xmkgj1;
        private String xmkgj2;
        private String groupid;
        /**
         * Though named with an is- prefix, iscollect is a String, and its accessors do no boolean
         * conversion, so callers must compare text.
         */
        private String iscollect;
        private String seen_mobile;
        private String xingzhi;
        private String typename;
        private String update;
        /**
         * start_end is its own field. It is not computed from zq_kssj, zq_jssj or adddate, so it
         * changes only when setStart_end is called.
         */
        private String start_end;
        private String class_name;
        private String shebei;
        private String share_pic;
        /**
         * gold_coin is kept as text. Any numeric use needs the caller to parse it, and
         * Integer.parseInt, for example, throws NumberFormatException on null or non-numeric text.
         */
        private String gold_coin;
        private String xmkfr;
        private String ks_showfaren;
        private String jzjd;
        private String sptype;
        private String diqu;
        private String xmgjsb;
        /**
         * Like iscollect, isclose is text rather than boolean, so its meaning rests entirely on
         * the string the caller compares it against.
         */
        private String isclose;
        private String title;
        private String zijinlaiyuan;
        /**
         * This is the only collection member. Because it is declared as ArrayList rather than
         * List, setXmkgjarr accepts only an ArrayList or null.
         */
        private ArrayList<String> xmkgjarr;
        /**
         * ks_seetel, ks_cityqx and ks_hangyeqx are plain text like the rest. Their accessors
         * appear earlier in the class than most others, but accessor order has no effect on
         * behaviour.
         */
        private String ks_seetel;
        private String ks_cityqx;
        private String ks_hangyeqx;


        public String getDiqu() {
            return diqu;
        }

        public void setDiqu(String diqu) {
            this.diqu = diqu;
        }

        public String getXmgjsb() {
            return xmgjsb;
        }

        public void setXmgjsb(String xmgjsb) {
            this.xmgjsb = xmgjsb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getZijinlaiyuan() {
            return zijinlaiyuan;
        }

        public void setZijinlaiyuan(String zijinlaiyuan) {
            this.zijinlaiyuan = zijinlaiyuan;
        }

        public String getIsclose() {
            return isclose;
        }

        public void setIsclose(String isclose) {
            this.isclose = isclose;
        }

        public String getKs_hangyeqx() {
            return ks_hangyeqx;
        }

        public void setKs_hangyeqx(String ks_hangyeqx) {
            this.ks_hangyeqx = ks_hangyeqx;
        }

        public String getKs_cityqx() {
            return ks_cityqx;
        }

        public void setKs_cityqx(String ks_cityqx) {
            this.ks_cityqx = ks_cityqx;
        }

        /**
         * These accessors read and write ssdq, which is declared just below them. Java resolves a
         * field regardless of where it appears in the class body.
         */
        public String getSsdq() {
            return ssdq;
        }

        public void setSsdq(String ssdq) {
            this.ssdq = ssdq;
        }

        /**
         * This field sits after its accessors rather than in the field list above. Moving it
         * changes nothing at run time, and it starts as null like the other String fields.
         */
        private String ssdq;

        public String getKs_seetel() {
            return ks_seetel;
        }

        public void setKs_seetel(String ks_seetel) {
            this.ks_seetel = ks_seetel;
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

        public String getSzd() {
            return szd;
        }

        public void setSzd(String szd) {
            this.szd = szd;
        }

        public String getAdddate() {
            return adddate;
        }

        public void setAdddate(String adddate) {
            this.adddate = adddate;
        }

        public String getSyz() {
            return syz;
        }

        public void setSyz(String syz) {
            this.syz = syz;
        }

        public String getTzze() {
            return tzze;
        }

        public void setTzze(String tzze) {
            this.tzze = tzze;
        }

        public String getZq_kssj() {
            return zq_kssj;
        }

        public void setZq_kssj(String zq_kssj) {
            this.zq_kssj = zq_kssj;
        }

        public String getZq_jssj() {
            return zq_jssj;
        }

        public void setZq_jssj(String zq_jssj) {
            this.zq_jssj = zq_jssj;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSbly() {
            return sbly;
        }

        public void setSbly(String sbly) {
            this.sbly = sbly;
        }

        public String getZyzj1() {
            return zyzj1;
        }

        public void setZyzj1(String zyzj1) {
            this.zyzj1 = zyzj1;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getFzr() {
            return fzr;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
        }

        public String getDh() {
            return dh;
        }

        public void setDh(String dh) {
            this.dh = dh;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getXmxz() {
            return xmxz;
        }

        public void setXmxz(String xmxz) {
            this.xmxz = xmxz;
        }

        public String getJsdw() {
            return jsdw;
        }

        public void setJsdw(String jsdw) {
            this.jsdw = jsdw;
        }

        public String getSpwh() {
            return spwh;
        }

        public void setSpwh(String spwh) {
            this.spwh = spwh;
        }

        public String getSpjg() {
            return spjg;
        }

        public void setSpjg(String spjg) {
            this.spjg = spjg;
        }

        public String getYzbm() {
            return yzbm;
        }

        public void setYzbm(String yzbm) {
            this.yzbm = yzbm;
        }

        public String getTxdz() {
            return txdz;
        }

        public void setTxdz(String txdz) {
            this.txdz = txdz;
        }

        public String getZgdw() {
            return zgdw;
        }

        public void setZgdw(String zgdw) {
            this.zgdw = zgdw;
        }

        public String getKefutel() {
            return kefutel;
        }

        public void setKefutel(String kefutel) {
            this.kefutel = kefutel;
        }

        public String getCz() {
            return cz;
        }

        public void setCz(String cz) {
            this.cz = cz;
        }

        public String getWz() {
            return wz;
        }

        public void setWz(String wz) {
            this.wz = wz;
        }

        public String getE_mail() {
            return e_mail;
        }

        public void setE_mail(String e_mail) {
            this.e_mail = e_mail;
        }

        /**
         * This returns only xmkgj; xmkgj1, xmkgj2 and xmkgjarr must be read through their own
         * getters.
         */
        public String getXmkgj() {
            return xmkgj;
        }

        public void setXmkgj(String xmkgj) {
            this.xmkgj = xmkgj;
        }

        public String getXmkfrphone() {
            return xmkfrphone;
        }

        public void setXmkfrphone(String xmkfrphone) {
            this.xmkfrphone = xmkfrphone;
        }

        public String getXmkfrtel() {
            return xmkfrtel;
        }

        public void setXmkfrtel(String xmkfrtel) {
            this.xmkfrtel = xmkfrtel;
        }

        public String getRow_number() {
            return row_number;
        }

        public void setRow_number(String row_number) {
            this.row_number = row_number;
        }

        public String getXmkgj1() {
            return xmkgj1;
        }

        public void setXmkgj1(String xmkgj1) {
            this.xmkgj1 = xmkgj1;
        }

        public String getXmkgj2() {
            return xmkgj2;
        }

        public void setXmkgj2(String xmkgj2) {
            this.xmkgj2 = xmkgj2;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getIscollect() {
            return iscollect;
        }

        public void setIscollect(String iscollect) {
            this.iscollect = iscollect;
        }

        public String getSeen_mobile() {
            return seen_mobile;
        }

        public void setSeen_mobile(String seen_mobile) {
            this.seen_mobile = seen_mobile;
        }

        public String getXingzhi() {
            return xingzhi;
        }

        public void setXingzhi(String xingzhi) {
            this.xingzhi = xingzhi;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        /**
         * The property is called update. Its accessors behave like every other text accessor and
         * trigger no action.
         */
        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public String getStart_end() {
            return start_end;
        }

        public void setStart_end(String start_end) {
            this.start_end = start_end;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getShebei() {
            return shebei;
        }

        public void setShebei(String shebei) {
            this.shebei = shebei;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public void setShare_pic(String share_pic) {
            this.share_pic = share_pic;
        }

        public String getGold_coin() {
            return gold_coin;
        }

        public void setGold_coin(String gold_coin) {
            this.gold_coin = gold_coin;
        }

        /**
         * This returns the stored list itself, not a copy, so a caller that adds or removes items
         * changes this record's contents directly.
         */
        public ArrayList<String> getXmkgjarr() {
            return xmkgjarr;
        }

        /**
         * This keeps the caller's list reference, so later changes the caller makes to that list
         * show up here. Passing null makes getXmkgjarr return null.
         */
        public void setXmkgjarr(ArrayList<String> xmkgjarr) {
            this.xmkgjarr = xmkgjarr;
        }

        /**
         * This returns xmkfr alone. The two related contact fields are fetched separately through
         * getXmkfrphone and getXmkfrtel.
         */
        public String getXmkfr() {
            return xmkfr;
        }

        public void setXmkfr(String xmkfr) {
            this.xmkfr = xmkfr;
        }

        public String getKs_showfaren() {
            return ks_showfaren;
        }

        public void setKs_showfaren(String ks_showfaren) {
            this.ks_showfaren = ks_showfaren;
        }

        public String getJzjd() {
            return jzjd;
        }

        public void setJzjd(String jzjd) {
            this.jzjd = jzjd;
        }

        public String getSptype() {
            return sptype;
        }

        public void setSptype(String sptype) {
            this.sptype = sptype;
        }
    }
}
