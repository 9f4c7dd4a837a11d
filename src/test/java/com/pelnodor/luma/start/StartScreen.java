package com.pelnodor.luma.start;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import permissions.StoragePermissionsProvider;

/**
 * Starts the app under Robolectric as its manifest declares it and draws what the screen shows.
 * Robolectric creates the manifest's application; the launcher activity of the manifest is then
 * created, started and resumed with the launch intent, and the main looper runs what the start
 * posts (coroutine steps on the main dispatcher, delayed messages) for a while of virtual time;
 * activities the start opens for a result are created as the system would and answer it.
 */
public final class StartScreen {
    private StartScreen() {
    }

    /** Starts the manifest's launcher activity and lets the start run for {@code settle}. */
    public static Activity start(Duration settle) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("The manifest declares no launcher activity");
        }
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // As on a device: starting an activity nothing declares fails (no Google Play services here).
        shadowOf(app).checkActivities(true);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Duration step = Duration.ofMillis(500);
        for (long left = settle.toMillis(); left > 0; left -= step.toMillis()) {
            settle(step);
            answerStartedActivities(controller.get());
        }
        return controller.get();
    }

    /**
     * The system's part for the activities {@code starter} started for a result (the sign-in screen
     * of the licence check): each one the manifest declares is created, and once it has finished its
     * result goes back to {@code starter}.
     */
    static void answerStartedActivities(Activity starter) throws ClassNotFoundException {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(starter).getNextStartedActivityForResult()) != null) {
            ResolveInfo target = starter.getPackageManager().resolveActivity(started.intent, 0);
            if (target == null) {
                continue;
            }
            Activity activity = Robolectric.buildActivity(
                    Class.forName(target.activityInfo.name).asSubclass(Activity.class), started.intent).setup().get();
            settle(Duration.ZERO);
            if (activity.isFinishing()) {
                shadowOf(starter).receiveResult(started.intent,
                        shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
        }
    }

    /**
     * Runs the main looper through {@code time} of virtual time in small steps, with a short real
     * pause after each so that work handed to background threads can post its result back.
     */
    public static void settle(Duration time) {
        Duration step = Duration.ofMillis(100);
        for (long left = time.toMillis(); left > 0; left -= step.toMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Settles in steps of {@code step} until {@code done} holds, for at most a minute of real time
     * (a loaded machine runs the app's background work slowly); returns {@code done}'s last answer.
     */
    public static boolean waitFor(Duration step, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() >= deadline) {
                return done.getAsBoolean();
            }
            settle(step);
        }
        return true;
    }

    /**
     * The next activity {@code starter} starts with {@code action} (a sign-in page in the browser), polled for as
     * {@link #waitFor} does; the activities it started before that one (the licence check's sign-in) are passed over.
     * Null if none comes.
     */
    public static Intent startedActivity(Activity starter, String action) {
        Intent[] found = new Intent[1];
        waitFor(Duration.ofMillis(100), () -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(starter).getNextStartedActivity()) != null) {
                if (action.equals(next.getAction())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Grants the storage permissions the start asks for first (StoragePermissionsProvider's), as
     * the user would on the system's permission screen.
     */
    public static void grantStoragePermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(new StoragePermissionsProvider(app).permissions);
    }

    /**
     * Ends what a test left running before the next test starts its process: each activity still
     * alive is paused, stopped and destroyed as its ActivityController does (its screens' collectors
     * and view models end with it, so no late result of the test's background work lays out its
     * views once the application is gone), and the windows still open are removed.
     */
    public static void endActivities() {
        // What the test's last steps posted (a dialog's dismiss) runs while the windows are there.
        shadowOf(Looper.getMainLooper()).idle();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        for (Activity activity : new ArrayList<>(monitor.getActivitiesInStage(Stage.RESUMED))) {
            instrumentation.callActivityOnPause(activity);
        }
        List<Activity> started = new ArrayList<>(monitor.getActivitiesInStage(Stage.PAUSED));
        started.addAll(monitor.getActivitiesInStage(Stage.STARTED));
        for (Activity activity : started) {
            reflector(ActivityReflector.class, activity).performStop(false, "test end");
        }
        List<Activity> created = new ArrayList<>(monitor.getActivitiesInStage(Stage.STOPPED));
        created.addAll(monitor.getActivitiesInStage(Stage.CREATED));
        for (Activity activity : created) {
            instrumentation.callActivityOnDestroy(activity);
        }
        // What the screens posted while they ended is not run: their views are gone.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /** The gallery's tutorial prompt answered: its stored flag set false by the first-commit writer (FlagSuspendLambdaX2). */
    public static void tutorialAnswered() throws InterruptedException {
        RuntimeEnvironment.getApplication();
        androidx.datastore.core.DataStore store = app.di2.AppComponentProviders.getHelpAndSettingsRepositoryProvider(app.di2.AppContainer.appComponent()).get().getHelpSettingsStore().preferences;
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) ->
                androidx.datastore.preferences.core.PreferencesKt.edit(store, new app.sync.FlagSuspendLambdaX2(false, null), (kotlin.coroutines.Continuation) c));
    }

    /** The dialog showing on top, or null. */
    public static Dialog topDialog() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                top = dialog;
            }
        }
        return top;
    }

    /**
     * Draws the activity's window and, over it, each dialog that is showing (centred on a dimmed
     * background, as the system shows a dialog window).
     */
    public static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        int height = decor.getHeight();
        if (width == 0 || height == 0) {
            width = activity.getResources().getDisplayMetrics().widthPixels;
            height = activity.getResources().getDisplayMetrics().heightPixels;
            layout(decor, width, height, true);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || dialog.getWindow() == null) {
                continue;
            }
            View dialogDecor = dialog.getWindow().getDecorView();
            if (dialogDecor.getWidth() == 0 || dialogDecor.getHeight() == 0 || dialogDecor.getWidth() > width) {
                layout(dialogDecor, width * 9 / 10, height, false);
            }
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((width - dialogDecor.getWidth()) / 2f, (height - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /** Draws the screen into a PNG file and returns its absolute path. */
    public static File save(Activity activity, File file) throws IOException {
        Bitmap bitmap = draw(activity);
        File out = file.getAbsoluteFile();
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    private static void layout(View view, int width, int height, boolean exact) {
        int heightSpec = exact
                ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
