/*
 * Contract that consumes MotionEvents, reports whether a scale gesture is active, and forwards
 * gestures to a listener.
 */
package com.weltedor.hbprojectnet.view.photoView.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean isScaling();

	boolean onTouchEvent(MotionEvent ev);

	void setOnGestureListener(OnGestureListener listener);

}
