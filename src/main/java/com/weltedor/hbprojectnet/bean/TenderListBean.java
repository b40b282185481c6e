package com.weltedor.hbprojectnet.bean;

/**
 * Response wrapper: a page of collected tender notices in msg (the fields of TenderBean).
 */
public class TenderListBean extends TenderBean {
}
