// Stand-in for lzy ImagePicker's ImagePicker (not served): the shared picker settings that ImageGridActivity reads.
package com.lzy.imagepicker;

import android.content.Context;

import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;

    private boolean multiMode = true;
    private int selectLimit = 9;
    private ImageLoader imageLoader;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    // This picker has no camera tile and does no cropping: these settings are accepted and unused.
    public void setShowCamera(boolean showCamera) {
    }

    /**
     * In the library, setOutPutX and setOutPutY set the pixel size of a cropped image. This stub
     * drops both values, so nothing is cropped.
     */
    public void setOutPutX(int outPutX) {
    }

    public void setOutPutY(int outPutY) {
    }

    public File getCropCacheFolder(Context context) {
        File folder = new File(context.getCacheDir(), "cropTemp");
        folder.mkdirs();
        return folder;
    }
}
