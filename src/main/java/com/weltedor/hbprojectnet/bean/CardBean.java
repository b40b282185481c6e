/*
 * Gson fills msg and its two fields from the card response by key name; any missing key leaves its
 * field null.
 */
package com.weltedor.hbprojectnet.bean;

/**
 * Response of MINE_CARD_INFO: the bound card in msg.
 */
public class CardBean {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String realname;
        private String card_number;

        public String getRealname() {
            return realname;
        }

        public String getCard_number() {
            return card_number;
        }
    }
}
