package app.storyline;

import android.view.View;

/**
 * Layout-change listeners chosen by {@link #kind} (kind 3: the font picker popup's content view).
 * Behaviour not shown by any caller: the only one built (FontPickerPopup, kind 3) is added to the content view
 * while the picker is shown and removed on dismiss; what a layout change does is in no file, so it does nothing here.
 */
public final class StorylineLayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object owner;
    public final int kind;

    public StorylineLayoutChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
