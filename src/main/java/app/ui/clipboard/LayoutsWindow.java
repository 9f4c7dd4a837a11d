/*
 * Builds a popup of layout choices in four groups: landscape and portrait, each in narrow and wide
 * variants. The constructor inflates the layout and checks that all twenty-four layout image
 * buttons and all four groups exist, throwing a NullPointerException that names the first missing
 * id. Only the groups and the root go into the LayoutViews binding; the buttons are checked but
 * not kept. It then creates a focusable popup around this view and sets default callbacks and a
 * ClickHandler built with this window and the code 21.
 */
package app.ui.clipboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.luma_touch.lumafusion.edu.R;

import app.ui.binding.LayoutViews;
import app.ui.mediasources.DefaultValueProvider;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import handlers.ClickHandler;
import ui.storyline.touch.FilterKind;

public final class LayoutsWindow extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;
    public final LayoutViews layoutViews;
    public final PopupWindow popupWindow;
    public Function0 onWindowClosed;
    public Function1 onLayoutClick;
    public final ClickHandler clickHandler;

    public LayoutsWindow(Context context){
        super(context, null, 0);
        // The view is inflated without attaching and then added, so the ConstraintLayout root
        // becomes the only child of this FrameLayout.
        View inflate = LayoutInflater.from(context).inflate(
        R.layout.layouts_window,
        this, false);
        addView(inflate);

        // Every layout button must be present in the inflated layout.
        int[] buttonIds = new int[]{
            R.id.btn_layout_landscape_narrow_1,
            R.id.btn_layout_landscape_narrow_2,
            R.id.btn_layout_landscape_narrow_3,
            R.id.btn_layout_landscape_narrow_4,
            R.id.btn_layout_landscape_narrow_5,
            R.id.btn_layout_landscape_narrow_6,
            R.id.btn_layout_landscape_wide_1,
            R.id.btn_layout_landscape_wide_2,
            R.id.btn_layout_landscape_wide_3,
            R.id.btn_layout_landscape_wide_4,
            R.id.btn_layout_landscape_wide_5,
            R.id.btn_layout_landscape_wide_6,
            R.id.btn_layout_portrait_narrow_1,
            R.id.btn_layout_portrait_narrow_2,
            R.id.btn_layout_portrait_narrow_3,
            R.id.btn_layout_portrait_narrow_4,
            R.id.btn_layout_portrait_narrow_5,
            R.id.btn_layout_portrait_narrow_6,
            R.id.btn_layout_portrait_wide_1,
            R.id.btn_layout_portrait_wide_2,
            R.id.btn_layout_portrait_wide_3,
            R.id.btn_layout_portrait_wide_4,
            R.id.btn_layout_portrait_wide_5,
            R.id.btn_layout_portrait_wide_6};
        // The checks run in array order, so the error names the first absent button. A view with a
        // listed id that is not an ImageView fails the cast with a ClassCastException instead.
        for (int buttonId : buttonIds) {
            if ((ImageView) ViewBindings.findChildViewById(inflate, buttonId) == null) {
                throw missingView(inflate, buttonId);
            }
        }

        // The groups are checked after the buttons, so a missing button is reported even when a
        // group is also missing.
        Group landscapeNarrow = (Group) ViewBindings.findChildViewById(inflate, R.id.grp_landscape_narrow);
        if (landscapeNarrow == null) {
            throw missingView(inflate, R.id.grp_landscape_narrow);
        }
        Group landscapeWide = (Group) ViewBindings.findChildViewById(inflate, R.id.grp_landscape_wide);
        if (landscapeWide == null) {
            throw missingView(inflate, R.id.grp_landscape_wide);
        }
        Group portraitNarrow = (Group) ViewBindings.findChildViewById(inflate, R.id.grp_portrait_narrow);
        if (portraitNarrow == null) {
            throw missingView(inflate, R.id.grp_portrait_narrow);
        }
        Group portraitWide = (Group) ViewBindings.findChildViewById(inflate, R.id.grp_portrait_wide);
        if (portraitWide == null) {
            throw missingView(inflate, R.id.grp_portrait_wide);
        }
        ConstraintLayout layout = (ConstraintLayout) inflate;
        // The root ConstraintLayout is passed to the binding twice.
        layoutViews = new LayoutViews(layout, landscapeNarrow, landscapeWide, portraitNarrow, portraitWide, layout);
        // The popup's content is this FrameLayout. Setting it focusable and outside-touchable lets
        // it take focus and receive touches beyond its bounds.
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        this.popupWindow = popupWindow;
        // The callbacks start as shared default instances, assigned after the popup exists. The
        // setters below replace them without null checks.
        onWindowClosed = DefaultValueProvider.DEFAULT_LAYOUTS_CLOSED;
        onLayoutClick = FilterKind.DEFAULT_ON_LAYOUT_CLICK;
        // The handler receives this window and the code 21; it is built once and kept in a final
        // field.
        clickHandler = new ClickHandler(this, 21);
    }

    // Builds the error thrown when a required child view is absent from the inflated layout.
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Function1 getOnLayoutClick() {
        return this.onLayoutClick;
    }

    public final Function0 getOnWindowClosed() {
        return this.onWindowClosed;
    }

    public final void setOnLayoutClick(Function1 onLayoutClick) {
        this.onLayoutClick = onLayoutClick;
    }

    public final void setOnWindowClosed(Function0 onWindowClosed) {
        this.onWindowClosed = onWindowClosed;
    }
}
