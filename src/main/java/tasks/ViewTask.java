package tasks;

import android.view.View;

/**
 * A step posted on a view; mode 2 (DebouncedClickListener, after its delay): the view takes clicks again.
 */
public final class ViewTask implements Runnable {
    public final View view;
    public final int mode;

    public ViewTask(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
