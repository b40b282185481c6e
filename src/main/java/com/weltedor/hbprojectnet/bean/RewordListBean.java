package com.weltedor.hbprojectnet.bean;

/**
 * Response wrapper: a list of product posts in msg (the fields of RewordBean).
 */
public class RewordListBean extends RewordBean {
}
