/*
 * Gson fills this wrapper and its items by matching JSON keys to the field names, and keys that
 * are absent leave their fields null.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response wrapper: the projects shown as map markers in msg (mapmarker1 = longitude,
 * mapmarker2 = latitude).
 */
public class BuildBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String id;
        private String fulltitle;
        private String intro;
        /**
         * Both coordinates are kept as strings exactly as sent; this class does no parsing or
         * range checking on them.
         */
        private String mapmarker1;
        private String mapmarker2;
        /**
         * One URL string per picture, or null if the item has no pic key.
         */
        private List<String> pic;

        public String getId() {
            return id;
        }

        public String getFulltitle() {
            return fulltitle;
        }

        public String getIntro() {
            return intro;
        }

        public String getMapmarker1() {
            return mapmarker1;
        }

        public String getMapmarker2() {
            return mapmarker2;
        }

        public List<String> getPic() {
            return pic;
        }
    }
}
