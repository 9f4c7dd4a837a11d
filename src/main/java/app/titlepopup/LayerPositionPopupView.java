/*
 * Builds the layer position popup: a three-by-three grid of image buttons inflated into this
 * FrameLayout and shown in a focusable wrap-content PopupWindow. Each button gets a
 * LayerPositionClickListener whose id picks a LayerPosition. The listener calls selectPosition,
 * which reports the choice through onPositionChanging and then stores it. The three callbacks
 * start from shared defaults and can be swapped through the setters. No binding object is kept, so
 * the buttons are reached only through the listeners set in the constructor.
 */
package app.titlepopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import actions.ActionCallbacks;
import app.presets2.DismissListenerAdapter;
import callbacks.ValueCallbacks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

public final class LayerPositionPopupView extends FrameLayout {
    public static final int DEFAULT_VALUE;
    /**
     * Last choice made through selectPosition; null before the first tap, and nothing else in this
     * class changes it.
     */
    public LayerPosition position;
    /**
     * onPositionChanging runs on every tap, while onPositionChanged is only stored and exposed
     * here.
     */
    public Function1 onPositionChanging = ValueCallbacks.layerPositionChanging;
    public Function1 onPositionChanged = ValueCallbacks.layerPositionChanged;
    public Function0 onDismiss = ActionCallbacks.layerPositionDismissed;
    public final PopupWindow popupWindow;

    static {
        DEFAULT_VALUE = 0;
    }

    public LayerPositionPopupView(Context context) {
        super(context, null, 0);
        // Inflated without attaching and then added by hand; all nine lookups must succeed or the
        // constructor throws.
        View inflate = LayoutInflater.from(context).inflate(R.layout.window_title_layer_position, this, false);
        addView(inflate);
        // i is updated before each lookup so that, when one returns null, the message names that
        // view rather than an earlier one.
        int i = R.id.btn_center;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_center);
        if (imageView != null) {
            i = R.id.btn_down;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_down);
            if (imageView2 != null) {
                i = R.id.btn_downleft;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_downleft);
                if (imageView3 != null) {
                    i = R.id.btn_downright;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_downright);
                    if (imageView4 != null) {
                        i = R.id.btn_left;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_left);
                        if (imageView5 != null) {
                            i = R.id.btn_right;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_right);
                            if (imageView6 != null) {
                                i = R.id.btn_up;
                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_up);
                                if (imageView7 != null) {
                                    i = R.id.btn_upleft;
                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_upleft);
                                    if (imageView8 != null) {
                                        i = R.id.btn_upright;
                                        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_upright);
                                        if (imageView9 != null) {
                                            ConstraintLayout layout = (ConstraintLayout) inflate;
                                            // -2 is WRAP_CONTENT for both sides, so the window
                                            // takes the grid's measured size.
                                            PopupWindow popupWindow = new PopupWindow(this, -2, -2);
                                            popupWindow.setFocusable(true);
                                            this.popupWindow = popupWindow;
                                            // The adapter gets this view and id 16, while the
                                            // order popup uses the same adapter class with id 15.
                                            popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 16));
                                            // Ids run 0 to 8 in the enum's order (upleft, up,
                                            // upright, left, center, right, downleft, down,
                                            // downright), so the image variables are paired with
                                            // ids by role, not by their numbering.
                                            imageView8.setOnClickListener(new LayerPositionClickListener(this, 0));
                                            imageView7.setOnClickListener(new LayerPositionClickListener(this, 1));
                                            imageView9.setOnClickListener(new LayerPositionClickListener(this, 2));
                                            imageView5.setOnClickListener(new LayerPositionClickListener(this, 3));
                                            imageView.setOnClickListener(new LayerPositionClickListener(this, 4));
                                            imageView6.setOnClickListener(new LayerPositionClickListener(this, 5));
                                            imageView3.setOnClickListener(new LayerPositionClickListener(this, 6));
                                            imageView2.setOnClickListener(new LayerPositionClickListener(this, 7));
                                            imageView4.setOnClickListener(new LayerPositionClickListener(this, 8));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup; e.g. if btn_left is missing, i holds that id and the
        // message carries its resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The callback sees the new value before the field changes, so during the call position still
     * holds the previous choice, which is null on the first tap. Tapping the current choice again
     * still fires the callback.
     */
    public final void selectPosition(LayerPosition layerPosition) {
        this.onPositionChanging.invoke(layerPosition);
        this.position = layerPosition;
    }

    public final Function0 getOnDismiss() {
        return this.onDismiss;
    }

    public final Function1 getOnPositionChanged() {
        return this.onPositionChanged;
    }

    public final Function1 getOnPositionChanging() {
        return this.onPositionChanging;
    }

    public final void setOnDismiss(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onDismiss = function0;
    }

    /**
     * The setters reject null, so an invoke on these fields cannot fail because a setter stored
     * null.
     */
    public final void setOnPositionChanged(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onPositionChanged = function1;
    }

    public final void setOnPositionChanging(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onPositionChanging = function1;
    }
}
