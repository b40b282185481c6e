package com.weltedor.hbprojectnet.bean;

/**
 * The logged-in user: id and token from PERSON_LOGIN, the md5 of the password and the bank of the bound card.
 */
public class Login {

    public String UserId;
    public String token;
    private String Md5Pwd;
    private String BankName;

    public Login(String userid, String token) {
        this.UserId = userid;
        this.token = token;
    }

    public String getUserId() {
        return UserId;
    }

    public String getToken() {
        return token;
    }

    public String getMd5Pwd() {
        return Md5Pwd;
    }

    public void setMd5Pwd(String md5Pwd) {
        Md5Pwd = md5Pwd;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }
}
