// Stand-in for the ihidea multilinechooselib MultiLineChooseLayout2 (not served): the same word-chip layout as the MultiLineChooseLayout stand-in.
package com.ihidea.multilinechooselib;

import android.content.Context;
import android.util.AttributeSet;

public class MultiLineChooseLayout2 extends MultiLineChooseLayout {

    public MultiLineChooseLayout2(Context context) {
        super(context);
    }

    public MultiLineChooseLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
