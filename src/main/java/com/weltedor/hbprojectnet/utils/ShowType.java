/*
 * Selects whether a number is displayed or hidden, and has exactly two values.
 */
package com.weltedor.hbprojectnet.utils;

public enum ShowType {
    /*显示*/
    showNumber,

    /*隐藏*/
    hideNumber

}
