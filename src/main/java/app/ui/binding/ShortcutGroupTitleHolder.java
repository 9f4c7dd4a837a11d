/*
 * A binding for a group-title row whose whole layout is one TextView, so both fields hold the same
 * view. Both factory methods inflate that layout without attaching it and differ only in the
 * parent type they accept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luma_touch.lumafusion.edu.R;

import androidx.viewbinding.ViewBinding;

public final class ShortcutGroupTitleHolder implements ViewBinding {
    public final TextView holderRoot;
    public final TextView titleTv;

    public ShortcutGroupTitleHolder(TextView holderRoot, TextView titleTv) {
        this.holderRoot = holderRoot;
        this.titleTv = titleTv;
    }

    @Override
    public final View getRoot() {
        return this.holderRoot;
    }

    /**
     * The parent only supplies layout parameters. The row is not attached, so the RecyclerView
     * adds it later. A root that is not a TextView fails the cast with ClassCastException.
     */
    public static ShortcutGroupTitleHolder create(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        View inflate = layoutInflater.inflate(R.layout.item_shortcut_info_group_title, recyclerView, false);
        if (inflate != null) {
            // The inflated root view is itself the title view
            return new ShortcutGroupTitleHolder((TextView) inflate, (TextView) inflate);
        }
        throw new NullPointerException("rootView");
    }

    /** Inflates the group title row into [parent] without attaching it (the shortcuts list's header). */
    public static ShortcutGroupTitleHolder inflate(LayoutInflater layoutInflater, android.view.ViewGroup parent) {
        // Same as create, but for any ViewGroup parent. A null inflation result throws
        // NullPointerException naming rootView.
        View inflate = layoutInflater.inflate(R.layout.item_shortcut_info_group_title, parent, false);
        if (inflate != null) {
            return new ShortcutGroupTitleHolder((TextView) inflate, (TextView) inflate);
        }
        throw new NullPointerException("rootView");
    }
}
