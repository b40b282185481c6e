package com.weltedor.hbprojectnet.utils;

/**
 * Row actions of the communion and contacts feed lists, handled by the screen that owns the list.
 */
public interface ConnunionContentClick {

    /**
     * Like or unlike post rid; isagree is the post's current like state.
     */
    void setZan(String rid, String isagree);

    void setDelete(String rid);
}
