package runtime;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Facade for the obfuscated helper class the files name runtime.ViewFinder: hands on to ViewBindings. */
public class ViewFinder {

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * The export controller's frame alignment under this name (the class also stands as the base
     * of its states): app.async.AsyncUtils.adjustForFrameRate.
     */
    public static long alignToFrame(float frameRate, long timeMs) {
        return app.async.AsyncUtils.adjustForFrameRate(frameRate, timeMs);
    }
}
