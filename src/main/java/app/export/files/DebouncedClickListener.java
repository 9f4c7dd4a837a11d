/*
 * Guards a view against repeated taps. It marks the view non-clickable, runs the action
 * immediately, then posts a `ViewTask` on the view to run after `delayMillis`.
 */
package app.export.files;

import android.view.View;
import android.widget.ImageView;

import app.storyline.StorylineFragmentAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import tasks.ViewTask;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long delayMillis;

    public final View view;

    public final Function0 action;

    /**
     * The `ImageView` and storyline action are kept under the wider types `View` and `Function0`.
     */
    public DebouncedClickListener(long timeout, ImageView imageView, StorylineFragmentAction action) {
        this.delayMillis = timeout;
        this.view = imageView;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        Function0 action = this.action;
        Intrinsics.checkNotNullParameter(view, "$this_setSafeOnClickListener");
        Intrinsics.checkNotNullParameter(action, "$action");
        // Done before the action runs. While the view stays non-clickable, touches do not produce
        // further `onClick` calls.
        view.setClickable(false);
        action.invoke();
        view.postDelayed(new ViewTask(view, 2), delayMillis);
    }
}
