/*
 * start() reads its three system properties, starts BackendServer with port 0 and points
 * AppPreferences at it, then resolves and resumes activities through launch(), which settles the
 * looper after each one. writePng() draws the last activity reached. launch(), settle() and
 * writePng() are static so StartCommandTest can reuse them without running start(). The server
 * setting is reset and the backend stopped in finally, even when launching throws.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import backend.BackendServer;
import unnamed.AppPreferences;

/**
 * The start command: runs the app in Robolectric and writes a PNG of its window.
 * <pre>mvn -B test -Dtest=StartCommand -Dstart.png=out.png [-Dstart.url=URL-or-deep-link]
 *     [-Dstart.qualifiers=w360dp-h780dp-xhdpi]</pre>
 * Robolectric builds the manifest's Application; the backend stand-in starts and the app's server
 * setting points at it; the launcher activity (or the activity that handles start.url) is
 * resumed, the looper runs until the screen settles, and the window is drawn to start.png.
 * Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {
    /**
     * settle() takes at most 50 steps of 100 ms, about 5 s of looper time plus as much real sleep.
     */
    private static final Duration SETTLE_STEP = Duration.ofMillis(100);
    private static final int SETTLE_STEPS = 50;
    /** The start's delayed work (the main screen's launch requests run some seconds in) gets this long. */
    private static final int MIN_SETTLE_STEPS = 40;

    @Test
    public void start() throws Exception {
        File png = new File(System.getProperty("start.png", "target/start.png"));
        String url = System.getProperty("start.url", "");
        // Qualifiers are set before any activity is built, so its configuration and resources
        // follow them.
        RuntimeEnvironment.setQualifiers(System.getProperty("start.qualifiers", "w360dp-h780dp-xhdpi"));
        Application app = RuntimeEnvironment.getApplication();

        BackendServer backend = BackendServer.start(0);
        try {
            AppPreferences.setServerBaseUrl(backend.baseUrl());
            Intent intent = url.isEmpty()
                    ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            Activity activity = launch(app, intent);
            // an entry activity (deep link) hands over to the activity it starts
            for (int hop = 0; hop < 3 && activity.isFinishing(); hop++) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                activity = launch(app, next);
            }
            writePng(activity, png);
        } finally {
            AppPreferences.setServerBaseUrl("");
            backend.stop();
        }
        System.out.println("start: wrote " + png.getAbsolutePath());
    }

    /** Resumes the manifest's activity for the intent and lets the screen settle. */
    static Activity launch(Application app, Intent intent) throws Exception {
        // Restricting the package makes resolveActivity match only this app's manifest. The
        // resolved class is then set explicitly and loaded by reflection, so Robolectric builds
        // exactly that activity.
        intent.setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalStateException("no activity in the manifest for " + intent);
        }
        intent.setClassName(app, info.activityInfo.name);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper, giving background work time to post back, until nothing is due. */
    static void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < SETTLE_STEPS; i++) {
            looper.idle();
            // The real sleep gives background threads time to post their results before the next
            // idleFor runs them.
            Thread.sleep(SETTLE_STEP.toMillis());
            looper.idleFor(SETTLE_STEP);
            // An early return needs i ≥ 40, so at least 41 steps, about 4.1 s of looper time, and
            // then an idle looper with nothing scheduled. Otherwise the loop simply ends after 50
            // steps.
            if (i >= MIN_SETTLE_STEPS && looper.isIdle() && looper.getNextScheduledTaskTime().isZero()) {
                return;
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    static void writePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // images fade in from the first frame that draws them: the frame written comes once they have
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first frame's pixels are cleared so only the frame drawn after the simulated second
        // is written.
        bitmap.eraseColor(0);
        root.draw(new Canvas(bitmap));
        // Parent folders are created for the output path; a bare file name has no parent and needs
        // none.
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
