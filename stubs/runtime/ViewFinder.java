package runtime;

/**
 * The class the files name runtime.ViewFinder, also the base of the export controller's states:
 * the app's throttle and debounce, a merged number step and Kotlin's joinToString.
 */
public class ViewFinder {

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
