/*
 * Callbacks for a download's start, progress, failure, and completion with its size and file path.
 */
package com.weltedor.hbprojectnet.utils;

public interface UpdateDownloadListener {

    void onStarted();

    void onFinished(float completeSize, String filePath);

    void onFailure();

    void onProgressChanged(int progress, String downloadUrl);

}
