package com.weltedor.hbprojectnet.bean;

import java.util.List;

/**
 * Response wrapper: the members of a project group, or the likers of a post, in msg.
 */
public class GroupMemBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String userid;
        private String realname;
        private String userface;
        private String ks_operation;

        public String getUserid() {
            return userid;
        }

        public String getRealname() {
            return realname;
        }

        public String getUserface() {
            return userface;
        }

        public String getKs_operation() {
            return ks_operation;
        }
    }
}
