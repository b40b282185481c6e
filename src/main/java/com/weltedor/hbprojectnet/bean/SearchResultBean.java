package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response wrapper: a list of project rows in msg. Keys missing from the response leave msg at null.
 */
public class SearchResultBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String id;
        private String title;
        private String intro;
        private String tzze;
        private String adddate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getTzze() {
            return tzze;
        }

        public String getAdddate() {
            return adddate;
        }
    }
}
