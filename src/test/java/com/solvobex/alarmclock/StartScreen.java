/*
 * Builds one activity in Robolectric, chosen by the start system property, and dumps its visible
 * text and a PNG of its window. start resolves the property to an activity class through
 * findActivity. A value that names no activity becomes the intent action for DeskClock. After
 * setup, the main looper runs two seconds of posted work. printTexts then walks the decor view and
 * the view is drawn into a bitmap, which has real pixels because of native graphics mode.
 */
package com.solvobex.alarmclock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvobex.alarmclock.ui.DeskClock;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (tools/start, see README): starts DeskClock, or the activity class or intent
 * action named by -Dstart, in Robolectric, prints the texts on the screen and writes the screen
 * to target/start-screen.png. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        // An unset or blank property means DeskClock with an empty intent.
        String start = System.getProperty("start", "").trim();
        Class<? extends Activity> activityClass = DeskClock.class;
        Intent intent = new Intent();
        if (!start.isEmpty()) {
            Class<? extends Activity> named = findActivity(start);
            if (named != null) {
                activityClass = named;
            } else {
                // A value naming no activity class becomes an intent action still sent to
                // DeskClock. For example, -Dstart=Foo with no class Foo opens DeskClock with
                // action "Foo".
                intent.setAction(start);
            }
        }
        // Setting the class makes the intent explicit for the component Robolectric builds,
        // whether or not an action was set.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), activityClass);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Runs main-looper work posted up to two seconds ahead, so delayed loading and layout
        // settle before the screen is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activityClass.getSimpleName()
                + (intent.getAction() != null ? " (" + intent.getAction() + ")" : ""));
        printTexts(root);

        // The bitmap takes the decor view's laid-out size, so it relies on setup having measured
        // and laid out the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its target folder must already exist
        // for the stream to open.
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot " + out.getAbsolutePath());
    }

    /** A class name, simple or qualified, of an activity of the app; null when it names none. */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> findActivity(String name) {
        // Tries the name as given, then under the app package, then under its ui package, and the
        // first Activity found wins. For example, "DeskClock" matches at the third candidate.
        for (String candidate : new String[] {name, "com.solvobex.alarmclock." + name,
                "com.solvobex.alarmclock.ui." + name}) {
            try {
                Class<?> cls = Class.forName(candidate);
                // A class that exists but is not an Activity is skipped, and the next candidate is
                // tried.
                if (Activity.class.isAssignableFrom(cls)) {
                    return (Class<? extends Activity>) cls;
                }
            } catch (ClassNotFoundException e) {
                // not this one
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree, so text under an invisible parent is
        // never printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        } else if (view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
