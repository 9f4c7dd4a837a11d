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

    /** The app's throttle under the name the video preview view model uses: the first-commit TransitionJobLambda. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static app.export.files.TransitionJobLambda throttle(long waitMs, app.async.ContextScope scope, kotlin.jvm.functions.Function1 action) {
        return new app.export.files.TransitionJobLambda(new kotlin.jvm.internal.Ref.ObjectRef(), scope, waitMs, new references.FlowEmitter(), action);
    }

    /** The app's debounce under the name the video preview view model uses: the first-commit DebouncedLaunchAction. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static app.export.files.DebouncedLaunchAction debounce(long waitMs, app.async.ContextScope scope, kotlin.jvm.functions.Function1 action) {
        return new app.export.files.DebouncedLaunchAction(new kotlin.jvm.internal.Ref.ObjectRef(), scope, new kotlin.jvm.internal.Ref.LongRef(), waitMs, action);
    }

    /**
     * The measurement SDK's number-to-integer step (obfuscated there) under this name: NaN gives 0, infinities
     * and zeros stay, anything else drops its fraction toward zero (SortComparator's merged library case).
     */
    public static double round(double value) {
        if (Double.isNaN(value)) {
            return 0.0;
        }
        if (Double.isInfinite(value) || value == 0.0) {
            return value;
        }
        return Math.signum(value) * Math.floor(Math.abs(value));
    }

    /** Kotlin's joinToString with its defaults (", ") under the name PlayerErrorHandler2 calls (CollectionsKt.joinToString$default). */
    public static String join(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.joinToString(items, ", ", "", "", -1, "...", null);
    }
}
