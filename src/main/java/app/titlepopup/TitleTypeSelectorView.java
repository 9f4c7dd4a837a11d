/*
 * Builds the add-layer popup with image, shape and text buttons plus a heading, shown in a
 * focusable wrap-content PopupWindow through show and dismiss. Each button gets a
 * TitleTypeClickListener that calls onImageSelected, onShapeSelected or onTextSelected. These
 * start from shared defaults in the constructor and can be replaced with the setters at any time,
 * because the listener reads the field on each tap.
 */
package app.titlepopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import actions.ActionCallbacks;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

public final class TitleTypeSelectorView extends FrameLayout {
    public final PopupWindow popupWindow;
    public Function0 onTextSelected;
    public Function0 onShapeSelected;
    public Function0 onImageSelected;

    public TitleTypeSelectorView(Context context) {
        super(context, null, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.window_add_title_layer, this, false);
        addView(inflate);
        // i is set before each lookup so that a missing view is named in the exception.
        int i = R.id.btn_image;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_image);
        if (textView != null) {
            i = R.id.btn_shape;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_shape);
            if (textView2 != null) {
                i = R.id.btn_text;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_text);
                if (textView3 != null) {
                    i = R.id.tvAddLayer;
                    // The heading is only checked for presence and then dropped, but a missing
                    // heading still aborts construction.
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvAddLayer)) != null) {
                        ConstraintLayout layout = (ConstraintLayout) inflate;
                        // -2 is WRAP_CONTENT for width and height.
                        PopupWindow popupWindow = new PopupWindow(this, -2, -2);
                        popupWindow.setFocusable(true);
                        this.popupWindow = popupWindow;
                        // Defaults come from shared static actions; the setters replace them and
                        // reject null.
                        this.onTextSelected = ActionCallbacks.textLayerSelected;
                        this.onShapeSelected = ActionCallbacks.shapeLayerSelected;
                        this.onImageSelected = ActionCallbacks.imageLayerSelected;
                        // Ids 0, 1 and 2 line up with the listener's image, shape and text
                        // branches.
                        textView.setOnClickListener(new TitleTypeClickListener(this, 0));
                        textView2.setOnClickListener(new TitleTypeClickListener(this, 1));
                        textView3.setOnClickListener(new TitleTypeClickListener(this, 2));
                        return;
                    }
                }
            }
        }
        // Reached on the first null lookup; e.g. when only btn_shape is missing, i names
        // btn_shape.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Function0 getOnImageSelected() {
        return this.onImageSelected;
    }

    public final Function0 getOnShapeSelected() {
        return this.onShapeSelected;
    }

    public final Function0 getOnTextSelected() {
        return this.onTextSelected;
    }

    public final void setOnImageSelected(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onImageSelected = function0;
    }

    public final void setOnShapeSelected(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onShapeSelected = function0;
    }

    public final void setOnTextSelected(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onTextSelected = function0;
    }

    /** Opens the popup below the anchor. */
    public final void show(View anchor) {
        this.popupWindow.showAsDropDown(anchor);
    }

    /**
     * Closes the window through PopupWindow.dismiss; this class sets no dismiss listener.
     */
    public final void dismiss() {
        this.popupWindow.dismiss();
    }
}
