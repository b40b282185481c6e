/*
 * Gson builds the whole tree from one response: the group header in MsgBean and its posts as a
 * list of DisInfoBean, with each field filled from the JSON key of the same name. A key the server
 * omits leaves its field null, so a group with no dis_info key has a null post list, not an empty
 * one.
 */
package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response wrapper: a project's communion group in msg (title, photo, counts, member avatars,
 * whether the user has joined) with its posts in dis_info.
 */
public class CommunionBean {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String fulltitle;
        private String photo;
        /**
         * The counts arrive, and are kept, as strings rather than numbers.
         */
        private String count_num;
        private String comment_num;
        private String is_join;
        /**
         * Avatar URL strings of the members, in the order the server sends them.
         */
        private List<String> head_photo;
        private List<DisInfoBean> dis_info;

        public String getFulltitle() {
            return fulltitle;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCount_num() {
            return count_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public String getIs_join() {
            return is_join;
        }

        public List<String> getHead_photo() {
            return head_photo;
        }

        public List<DisInfoBean> getDis_info() {
            return dis_info;
        }

        /**
         * One post: its author, text, keywords, pictures and likes (isagree is the user's own).
         */
        public static class DisInfoBean {

            private String rid;
            private String userid;
            private String userface;
            private String realname;
            private String dcontent;
            private String pubdate;
            private List<String> keywords;
            /**
             * These picture URLs are what ImageContentAdapter's public constructor turns into a
             * grid, one cell each.
             */
            private List<String> pic;
            /**
             * agree_count and isagree stay the strings the server sends, and agree_info holds the
             * likers as a list of strings.
             */
            private String agree_count;
            private String isagree;
            private List<String> agree_info;

            public String getRid() {
                return rid;
            }

            public String getUserid() {
                return userid;
            }

            public String getUserface() {
                return userface;
            }

            public String getRealname() {
                return realname;
            }

            public String getDcontent() {
                return dcontent;
            }

            public String getPubdate() {
                return pubdate;
            }

            public List<String> getKeywords() {
                return keywords;
            }

            public List<String> getPic() {
                return pic;
            }

            public String getAgree_count() {
                return agree_count;
            }

            public String getIsagree() {
                return isagree;
            }

            public List<String> getAgree_info() {
                return agree_info;
            }
        }
    }
}
