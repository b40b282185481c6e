package com.weltedor.hbprojectnet.bean;

/**
 * Sticky EventBus event with the reminder's text, read by RingReceived and RingActivity.
 */
public class EventBean {

    private String message;
    private String name;
    private String phone;

    public EventBean(String message) {
        this.message = message;
    }

    public EventBean(String message, String name, String phone) {
        this.message = message;
        this.name = name;
        this.phone = phone;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
