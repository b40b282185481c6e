/*
 * Keeps one static save path, initially "/temp". setSavePath replaces it for all later getSavePath
 * calls.
 */
package com.weltedor.hbprojectnet.view.photoView.tools;

public class Config {
    static String savePathString = "/temp";
    public static void setSavePath(String path) {
        Config.savePathString = path;
    }

    public static String getSavePath() {
        return savePathString;
    }

}
