// Stand-in for lzy ImagePicker's ImageLoader interface (not served): how the picker draws a thumbnail, implemented by the app.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
