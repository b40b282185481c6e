package com.weltedor.hbprojectnet.bean;

/**
 * Response of HOME_ASSIST_BARGAIN_DETAILS_CONTACTS: the meeting's customer-service number.
 */
public class ContactsServiceBean {

    private String custom_service;

    public String getCustom_service() {
        return custom_service;
    }
}
