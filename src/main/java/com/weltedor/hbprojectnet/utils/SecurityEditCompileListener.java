/*
 * Callback interface that receives the entered password string when input is reported complete.
 */
package com.weltedor.hbprojectnet.utils;

public interface SecurityEditCompileListener {
    void onNumCompleted(String password);
}
