package com.weltedor.hbprojectnet.bean;

/**
 * Response of PERSON_REGISTER and PERSON_SEARCH_PWD: status, and the new account's userid on register.
 */
public class RegisterBean {

    private int status;
    private String userid;

    public int getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }
}
