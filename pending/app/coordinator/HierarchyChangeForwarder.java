/*
 * Forwards child add and remove events from a CoordinatorLayout to a second listener, and only
 * removals also call onChildViewsChanged.
 */
package app.coordinator;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Passes hierarchy changes on to the layout's own listener and lets the layout
 * react to removed children first.
 */
public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public HierarchyChangeForwarder(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // The listener is read from the layout on every callback, so one set after this forwarder
        // is installed still receives events, and null forwards nothing.
        ViewGroup.OnHierarchyChangeListener listener = this.layout.L;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }

    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        this.layout.onChildViewsChanged(2);
        ViewGroup.OnHierarchyChangeListener listener = this.layout.L;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }

    }
}
