/*
 * Builds the main screen at a fixed phone size with native graphics, so the views get real sizes
 * and can draw into a bitmap. The text dump walks the view tree depth first and keeps only views
 * with a visible area, and the image is saved after the dump.
 */
package com.dornelor.cashcounterindian;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.StringJoiner;

/**
 * The app's start here, where Robolectric is the Android host: launches MainActivity as the
 * launcher does, prints the texts its screen shows and saves the screen as
 * target/main-screen.png. Run it with `mvn test -Dtest=StartApp`; its name keeps it out of the
 * test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() carries the activity through resume and makes it visible, so the decor view is
        // laid out and has a size before the bitmap is created.
        View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        System.out.println(texts(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException when the target directory does not exist;
        // try-with-resources closes the file even if compressing fails.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    /** The texts on the screen, a row of views on one line; an empty entry shows its hint. */
    private static String texts(View view) {
        // A view with no area on screen, such as a gone view, is dropped together with all its
        // children.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A TextView is treated as a leaf, Buttons and EditTexts included; an empty view with
            // no hint returns "", and its parent skips it.
            return text.length() > 0 ? text.getText().toString() : text.getHint() != null ? "[" + text.getHint() + "]" : "";
        }
        if (!(view instanceof ViewGroup)) {
            return "";
        }
        // Only a horizontal LinearLayout joins its children on one line with two spaces; every
        // other group puts each child on its own line.
        boolean row = view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL;
        StringJoiner joined = new StringJoiner(row ? "  " : "\n");
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty()) {
                joined.add(child);
            }
        }
        return joined.toString();
    }
}
