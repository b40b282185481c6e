/*
 * Wraps a page of tender notices; each has an id, title, body text, column name and date as
 * Strings, read through getters. TenderListBean extends this class and reuses the same shape.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response wrapper: a page of tender notices in msg.
 */
public class TenderBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String id;
        private String fulltitle;
        /**
         * The full notice text, which can be long; a list that shows only a preview must shorten
         * it itself.
         */
        private String articlecontent;
        private String column_name;
        /**
         * Date as raw text, with no format enforced here.
         */
        private String adddate;

        public String getId() {
            return id;
        }

        public String getFulltitle() {
            return fulltitle;
        }

        public String getArticlecontent() {
            return articlecontent;
        }

        public String getColumn_name() {
            return column_name;
        }

        public String getAdddate() {
            return adddate;
        }
    }
}
