/*
 * Writes a small PNG to a temp file and opens ImageShowActivity with its path. It then checks that
 * the pager's first page shows the decoded bitmap at full size and that a single tap closes the
 * screen.
 */
package com.lorrovia.attendance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.view.PhotoImageView;
import com.lorrovia.attendance.view.PhotoViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Native graphics mode makes Bitmap encoding and decoding produce real images, so the decoded size
 * can be checked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageShowActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsThePictureFileAndATapClosesIt() throws Exception {
        File file = folder.newFile("picture.png");
        FileOutputStream out = new FileOutputStream(file);
        // A 40 by 30 bitmap is written as PNG; these are the dimensions asserted after display.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageShowActivity.class)
                .putExtra("AttachFilePath", file.getPath());
        ImageShowActivity activity = Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get();
        // Runs pending main-looper work so the picture is loaded into the pager before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        PhotoViewPager pager = activity.findViewById(R.id.image_show_page_view);
        PhotoImageView photo = (PhotoImageView) pager.getChildAt(0);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());

        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart and sharing downTime t, form a tap.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Advancing the clock one second lets delayed tap detection and the finish call run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }
}
