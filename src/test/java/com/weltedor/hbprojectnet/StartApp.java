/*
 * Runs the launcher activity against the StubServer so its first screen can be inspected. The test
 * starts the server, builds MainActivity and lets its first answers be handled. It then prints the
 * visible text of the window's view tree and draws the decor view into target/start.png. It
 * asserts nothing.
 */
package com.weltedor.hbprojectnet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltedor.hbprojectnet.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start (README): the stand-in server and the launcher activity; prints the first screen and saves target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Calling server() first starts the server before the activity sends its first request.
        System.out.println("stand-in server at " + TestSupport.server().baseUrl);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A condition that is already true makes waitUntil idle the looper just once. Idling,
        // sleeping a second while answers arrive on other threads and idling again lets the first
        // screen's responses be drawn before capture.
        TestSupport.waitUntil(() -> true);
        Thread.sleep(1000);
        TestSupport.waitUntil(() -> true);
        View root = a.getWindow().getDecorView();
        print(root);
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("screenshot target/start.png " + root.getWidth() + "x" + root.getHeight());
    }

    private static void print(View v) {
        // A view with no visible area on screen is skipped together with all of its children.
        if (!v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A TextView with text prints that text. Any other view with a content description prints
        // it in brackets, so image-only views still appear in the listing.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("screen: " + ((TextView) v).getText());
        } else if (v.getContentDescription() != null) {
            System.out.println("screen: [" + v.getContentDescription() + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
