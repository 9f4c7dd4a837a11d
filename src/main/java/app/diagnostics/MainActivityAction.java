package app.diagnostics;

import com.pelnodor.luma.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Completion callbacks of the main activity's background tasks: 17 app validation, 19 recovering
 * old files, 21 removing old files.
 */
public final class MainActivityAction extends Lambda implements kotlin.jvm.functions.Function1, kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** The old-files tasks (19, 21) call their completion with no argument. */
    @Override
    public final Object invoke() {
        return call(null, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 17: {
                // app validation finished: the activity handles the result (an invalid or failed check keeps the app locked)
                activity.onAppValidated(a);
                return Unit.INSTANCE;
            }
            case 19:
            case 21: {
                // old files recovered / removed: MainActivityTask's same cases hide the progress (the idle restore
                // state) and go on with the start once the storage is checked
                new MainActivityTask(activity, kind).invoke();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
