/*
 * A Robolectric run that starts the app's entry screen as the launcher would, or a named activity,
 * and records what it shows. It can log in first, then drains the main looper so queued work
 * finishes, and builds the activity. It follows screens that finish after starting another until
 * it reaches one that stays open. It then lays out the window at a fixed size, draws it into a
 * bitmap, and writes a PNG and a text dump named after the final activity class.
 */
package com.jsnx.wechat;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.List;

import unnamed.LoginManager;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

/**
 * Starts the app as Android would: the LAUNCHER activity, or the activity named by -Dactivity=,
 * logged in first as -Daccount= with -Dpassword= when given, then writes a PNG of its screen and
 * its visible texts to target/. Run by name only; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        String account = System.getProperty("account", "");
        // An unset or empty account skips the login, and the app starts without one.
        if (!account.isEmpty()) {
            // Logs in as that account (its password from -Dpassword=) before the start.
            LoginManager.login(account, System.getProperty("password", ""), (code, type, auto, name, user) ->
                    System.out.println("Login " + account + ": " + (code == 0 ? "OK" : "code " + code)));
            // Idling runs everything queued on the main looper, so work the login placed there is
            // done before any activity is built.
            shadowOf(getMainLooper()).idle();
        }
        String name = System.getProperty("activity", "");
        Intent intent;
        // With no activity named, the manifest's MAIN and LAUNCHER entry for this package is used.
        // get(0) throws when none is declared, and the first entry wins when there are several.
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(getApplication().getPackageName());
            List<ResolveInfo> found = getApplication().getPackageManager().queryIntentActivities(main, 0);
            name = found.get(0).activityInfo.name;
        }
        // The name must be a class on the test classpath; otherwise Class.forName throws
        // ClassNotFoundException.
        intent = new Intent(getApplication(), Class.forName(name));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup drives create, start, post-create, resume and visible, so the screen is built as
        // if it were shown.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // A screen that hands over to another and closes (the start without a login) is
        // followed to the screen the user would see.
        Intent next;
        // Each pass builds the screen that the finished one started. The loop stops at the first
        // screen still open, or at one that started nothing, and cls follows along so the file
        // names match the final class.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            cls = nextClass;
            activity = Robolectric.buildActivity(nextClass, next).setup().get();
            shadowOf(getMainLooper()).idle();
        }

        View root = activity.getWindow().getDecorView();
        // Measuring with EXACTLY specs forces the decor view to 1080 by 1920, whatever the
        // emulated display is.
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        // The NATIVE graphics mode on the class is what lets draw put real pixels into this
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));

        String simple = cls.getSimpleName();
        File dir = new File("target");
        // The folder is relative to the working directory, and a later run for the same class
        // overwrites both files.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, simple + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter texts = new PrintWriter(new File(dir, simple + ".txt"), "UTF-8")) {
            texts.println("activity: " + activity.getClass().getName());
            writeTexts(root, texts);
        }
        System.out.println("Started " + activity.getClass().getName() + "; wrote target/" + simple + ".png and .txt");
    }

    /**
     * A depth-first walk in child order. A view that is not VISIBLE skips its whole subtree, and
     * each non-empty TextView, buttons and edit fields included, writes its text on its own line.
     */
    private static void writeTexts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeTexts(group.getChildAt(i), out);
            }
        }
    }
}
