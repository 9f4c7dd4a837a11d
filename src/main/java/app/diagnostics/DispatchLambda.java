package app.diagnostics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

/**
 * The lazy value builders of this package (EditorViewModel's state lazy, kind 0): the dispatcher the
 * error dialog's report task (ErrorDialogClickListener, ReportErrorTask) is launched on; kind 14, the
 * storyline rows' tap mode (StoryLineAssetContainer's DoubleTapGestureHandler: 1 counts one-finger taps); kind 13, the
 * storyline drag region's corner points.
 * Behaviour not shown by any caller: which dispatcher the view model builds is not known; the
 * report writes a file, so the IO dispatcher is used. The rows' tap callbacks are set by no file.
 */
public final class DispatchLambda extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;

    public DispatchLambda(Object owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 14) return 1;
        if (kind == 13) {
            // The root view's top-left and bottom-right corners in window coordinates (DragRegionHandler).
            android.view.View view = (android.view.View) owner;
            int[] location = new int[2];
            view.getLocationInWindow(location);
            return new kotlin.Pair(new android.graphics.Point(location[0], location[1]), new android.graphics.Point(location[0] + view.getWidth(), location[1] + view.getHeight()));
        }
        // kind 0: EditorViewModel.state
        return Dispatchers.getIO();
    }
}
