/*
 * Drives a full sign-in under Robolectric: it starts the server from Backend, builds the
 * manifest's launcher activity, types fixed credentials and clicks sign-in. Robolectric records
 * started activities but does not open them, so the test polls the main looper until a started
 * intent appears and then builds that screen itself. It waits briefly for an optional alert
 * dialog, prints the visible text of the screen and dialog, and draws both into one bitmap saved
 * as PNG. The finally block stops the server on every path, timeouts and exceptions included.
 */
package com.lorrovia.attendance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrovia.attendance.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): starts the stand-in server, launches the app's launcher under
 * Robolectric, signs in as lisi through the sign-in screen, prints the text the opened screen
 * shows and saves a picture of it as target/start-app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = Backend.start();
        try {
            Application app = RuntimeEnvironment.getApplication();

            // The launch intent names the manifest's launcher activity. setup() takes it through
            // create, start, resume and visible, so its views can be found and clicked.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity login = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
            ((EditText) login.findViewById(R.id.et_user_name)).setText("lisi");
            ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
            login.findViewById(R.id.btn_login).performClick();
            Intent opened = null;
            // The click only starts background work. Each pass sleeps 10 ms, runs what was posted
            // to the main looper and checks for a started intent, giving up after 1000 passes,
            // roughly 10 s.
            for (int i = 0; i < 1000 && opened == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                opened = shadowOf(app).getNextStartedActivity();
            }
            if (opened == null) {
                throw new IllegalStateException("sign-in opened no screen");
            }
            Activity screen = Robolectric.buildActivity(
                    Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened)
                    .setup().get();
            // The dialog is optional: after up to 300 passes, about 3 s, dialog stays null and
            // only the screen is captured.
            AlertDialog dialog = null;
            for (int i = 0; i < 300 && dialog == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                dialog = ShadowAlertDialog.getLatestAlertDialog();
            }

            View root = screen.getWindow().getDecorView();
            StringBuilder text = new StringBuilder();
            collectText(root, text);
            System.out.println("Opened " + screen.getClass().getSimpleName() + ", showing:" + text);
            // The decor view was laid out at the 360x640 dp size from @Config; a zero width or
            // height would make createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            root.draw(canvas);
            if (dialog != null) {
                View box = dialog.getWindow().getDecorView();
                StringBuilder dialogText = new StringBuilder();
                collectText(box, dialogText);
                System.out.println("with a dialog showing:" + dialogText);
                // Centers the dialog on the screen: a 300x200 box over a 360x640 root is drawn at
                // offset (30, 220).
                canvas.translate((root.getWidth() - box.getWidth()) / 2f, (root.getHeight() - box.getHeight()) / 2f);
                box.draw(canvas);
            }
            File file = new File("target", "start-app.png");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Appends, depth first, the text of every shown TextView (EditText and Button included), each
     * on its own indented line. A hidden view prunes its whole subtree, and empty texts are
     * skipped.
     */
    private static void collectText(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
