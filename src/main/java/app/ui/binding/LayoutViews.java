package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layouts window (LayoutsWindow inflates it by hand): the root layout and the four scene-layout
 * groups (landscape/portrait, narrow/wide) that StorylineClickListener shows for the current scene. The root is
 * passed twice (as the binding's root and as the layout that holds the groups).
 */
public final class LayoutViews implements ViewBinding {
    public final ConstraintLayout root;
    public final Group grpLandscapeNarrow;
    public final Group grpLandscapeWide;
    public final Group grpPortraitNarrow;
    public final Group grpPortraitWide;
    public final ConstraintLayout layLayouts;

    public LayoutViews(ConstraintLayout root, Group grpLandscapeNarrow, Group grpLandscapeWide, Group grpPortraitNarrow,
            Group grpPortraitWide, ConstraintLayout layLayouts) {
        this.root = root;
        this.grpLandscapeNarrow = grpLandscapeNarrow;
        this.grpLandscapeWide = grpLandscapeWide;
        this.grpPortraitNarrow = grpPortraitNarrow;
        this.grpPortraitWide = grpPortraitWide;
        this.layLayouts = layLayouts;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
