/*
 * Shares one class among several row and window layouts, each built by its own constructor, which
 * sets kind and places the views into seven View fields whose names need not match what each
 * holds. Four constructors fix kind (1, 2, 3 and 5); the others take it from the caller. getRoot
 * picks the root field and cast by kind: frameRoot for kinds 0, 1, 3 and the default, and
 * rootLayout through asConstraintLayout for kinds 2 and 4 to 7.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandableBinding implements ViewBinding {

    public final View frameRoot;

    public final View titleView;

    public final View contentView;

    public final View rootLayout;

    public final View guideline;

    public final View valueView;

    public final View expandView;

    /**
     * Frame-rooted constructor: the FrameLayout goes into frameRoot, which getRoot casts back to
     * FrameLayout for kind 0, while rootLayout holds another view passed in.
     */
    public ExpandableBinding(
            FrameLayout root, TextView title, View content, View rootLayoutView, View secondaryRootView,
            View tabFiveView, View below, int kind
    ) {
        this.kind = kind;
        frameRoot = root;
        titleView = title;
        contentView = content;
        rootLayout = rootLayoutView;
        guideline = secondaryRootView;
        valueView = tabFiveView;
        expandView = below;
    }

    /**
     * Kind 3: the outer linear layout goes into frameRoot, which getRoot reads back as a
     * LinearLayout, and the inner one into rootLayout.
     */
    public ExpandableBinding(
            LinearLayout root, LinearLayout rootLayoutView, TextView title, TextView subtitle, TextView inputTitle,
            TextView hint, TextView counterView
    ) {
        kind = 3;
        frameRoot = root;
        rootLayout = rootLayoutView;
        titleView = title;
        contentView = subtitle;
        guideline = inputTitle;
        valueView = hint;
        expandView = counterView;
    }

    /**
     * Constraint-rooted: the root is kept in rootLayout, so getRoot returns it only for kinds 2
     * and 4 to 7; any other kind would cast frameRoot, which here holds an ordinary child view.
     */
    public ExpandableBinding(
            ConstraintLayout root, View firstView, Guideline secondaryView, ImageView thirdView,
            TextView titleView, TextView checkbox, View below, int kind
    ) {
        this.kind = kind;
        rootLayout = root;
        frameRoot = firstView;
        guideline = secondaryView;
        valueView = thirdView;
        this.titleView = titleView;
        contentView = checkbox;
        expandView = below;
    }

    public ExpandableBinding(
            ConstraintLayout root, ViewGroup group, View title, View content, View secondaryView,
            View thirdView, View below, int kind
    ) {
        this.kind = kind;
        rootLayout = root;
        frameRoot = group;
        titleView = title;
        contentView = content;
        guideline = secondaryView;
        valueView = thirdView;
        expandView = below;
    }

    /**
     * Kind 5: argument order and field order are crossed, e.g. the edit text lands in guideline,
     * the input layout in valueView and the trailing text in titleView.
     */
    public ExpandableBinding(
            ConstraintLayout root, ImageView firstView, ImageView titleView,
            TextInputEditText content, TextInputLayout rootLayoutView, ImageView secondaryRootView,
            TextView tabFiveView
    ) {
        kind = 5;
        rootLayout = root;
        frameRoot = firstView;
        contentView = titleView;
        guideline = content;
        valueView = rootLayoutView;
        expandView = secondaryRootView;
        this.titleView = tabFiveView;
    }

    /**
     * Kind 1: the relative root goes into frameRoot, which getRoot casts back to RelativeLayout,
     * the expandable layout into contentView and the trailing text into titleView.
     */
    public ExpandableBinding(
            RelativeLayout root, ExpandableLayout content, RelativeLayout rootLayoutView,
            RelativeLayout guidelineView, RelativeLayout valueView, ImageView labelView, TextView buttonView
    ) {
        kind = 1;
        frameRoot = root;
        contentView = content;
        rootLayout = rootLayoutView;
        guideline = guidelineView;
        this.valueView = valueView;
        expandView = labelView;
        titleView = buttonView;
    }

    public final int kind;

    /** The settings window's ducking drums (ProjectSettingsHandler 13 to 16); null in the other kinds. */
    public View duckStartTimeDrum;
    /**
     * These four are not final, so constructors other than the kind 2 one may leave them at their
     * default null.
     */
    public View duckStartDurationDrum;
    public View duckEndTimeDrum;
    public View duckEndDurationDrum;

    /**
     * kind 2: the settings window's ducking rows. titleView and frameRoot are the duck volume and threshold sliders,
     * expandView and guideline the start and end time drums (SettingsObserver, RotatorVisibilityAction).
     */
    public ExpandableBinding(ConstraintLayout root, View duckVolume, View duckThreshold, View startTime,
            View startDuration, View endTime, View endDuration) {
        kind = 2;
        rootLayout = root;
        titleView = duckVolume;
        frameRoot = duckThreshold;
        // The start and end time drums are also stored in expandView and guideline, so code
        // reading those generic fields gets the same views as the named drum fields.
        expandView = startTime;
        guideline = endTime;
        // The explicit nulls are required because contentView and valueView are final and every
        // constructor must assign each final field exactly once.
        contentView = null;
        valueView = null;
        duckStartTimeDrum = startTime;
        duckStartDurationDrum = startDuration;
        duckEndTimeDrum = endTime;
        duckEndDurationDrum = endDuration;
    }

    /** The header row of a kind-1 (frame fit settings) row: the RelativeLayout passed as guidelineView. */
    public View getHeaderLayout() {
        return guideline;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return (FrameLayout) frameRoot;
            case 1:
                return (RelativeLayout) frameRoot;
            case 2:
                return asConstraintLayout();
            case 3:
                return (LinearLayout) frameRoot;
            case 4:
                return asConstraintLayout();
            case 5:
                return asConstraintLayout();
            case 6:
                return asConstraintLayout();
            case 7:
                return asConstraintLayout();
            default:
                return (ScrollView) frameRoot;
        }
    }

    /**
     * Every branch casts rootLayout, so this works only for kinds whose rootLayout holds a
     * ConstraintLayout; kind 3 stores a LinearLayout there and kind 1 a RelativeLayout.
     */
    public ConstraintLayout asConstraintLayout() {
        switch (kind) {
            case 2:
                return (ConstraintLayout) rootLayout;
            case 4:
                return (ConstraintLayout) rootLayout;
            case 5:
                return (ConstraintLayout) rootLayout;
            case 6:
                return (ConstraintLayout) rootLayout;
            case 7:
            default:
                return (ConstraintLayout) rootLayout;
        }
    }
}
