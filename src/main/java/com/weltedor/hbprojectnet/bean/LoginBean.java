/*
 * Carries the login answer through getters only; status is an int that defaults to 0, and userid
 * and token stay null unless set.
 */
package com.weltedor.hbprojectnet.bean;

/**
 * Answer of PERSON_LOGIN.
 */
public class LoginBean {

    private int status;
    private String userid;
    private String token;

    public int getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }
}
