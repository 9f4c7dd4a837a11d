/*
 * Builds the layer stacking popup. It inflates a layout with four buttons and a title, wraps
 * itself in a focusable PopupWindow, and gives each button a LayerOrderClickListener. On a tap,
 * the listener reports the move through onOrderChanging, adjusts selectedIndex, then calls
 * updateButtons, which enables button pairs depending on whether the index is at 0, at maxIndex,
 * or in between. maxIndex and selectedIndex start at 0 and the constructor never calls
 * updateButtons, so the buttons keep their layout state until the first tap or an outside call.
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
import app.presets2.DismissListenerAdapter;
import app.ui.binding.ConstraintTextBinding;
import callbacks.ValueCallbacks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

public final class LayerOrderPopupView extends FrameLayout {
    public static final int DEFAULT_VALUE;
    public final ConstraintTextBinding binding;
    public final PopupWindow popupWindow;
    /**
     * Last move chosen by a tap; null until the first tap.
     */
    public LayerOrder order;
    /**
     * Kept within 0..maxIndex by the listener's clamping: Front sets it to maxIndex and Back sets
     * it to 0.
     */
    public int selectedIndex;
    public int maxIndex;
    /**
     * The defaults come from shared static callbacks. onOrderChanging fires on every tap, while
     * onOrderChanged is only stored and exposed here.
     */
    public Function1 onOrderChanging = ValueCallbacks.layerOrderChanging;
    public Function1 onOrderChanged = ValueCallbacks.layerOrderChanged;
    public Function0 onDismiss = ActionCallbacks.layerOrderDismissed;

    static {
        DEFAULT_VALUE = 0;
    }

    public LayerOrderPopupView(Context context) {
        super(context, null, 0);
        // attachToRoot is false, so the root is added by hand next. Before each lookup, i is set
        // to that view's id so that a missing view can be named in the exception.
        View inflate = LayoutInflater.from(context).inflate(R.layout.window_title_layer_order, this, false);
        addView(inflate);
        int i = R.id.btn_back;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_back);
        if (textView != null) {
            i = R.id.btn_backward;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_backward);
            if (textView2 != null) {
                i = R.id.btn_forward;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_forward);
                if (textView3 != null) {
                    i = R.id.btn_front;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_front);
                    if (textView4 != null) {
                        i = R.id.tv_title;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                        if (textView5 != null) {
                            // updateButtons treats firstText/secondText as one pair and
                            // thirdText/fourthText as the other, so the argument order here
                            // decides which buttons pair up.
                            this.binding = new ConstraintTextBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4, textView5, 1);
                            // -2 is WRAP_CONTENT for width and height, so the window takes the
                            // inflated layout's size; setting it focusable lets it take input
                            // focus.
                            PopupWindow popupWindow = new PopupWindow(this, -2, -2);
                            popupWindow.setFocusable(true);
                            this.popupWindow = popupWindow;
                            popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 15));
                            // Action ids 0 to 3 give front, forward, backward and back, matching
                            // the listener's switch cases.
                            textView4.setOnClickListener(new LayerOrderClickListener(this, 0));
                            textView3.setOnClickListener(new LayerOrderClickListener(this, 1));
                            textView2.setOnClickListener(new LayerOrderClickListener(this, 2));
                            textView.setOnClickListener(new LayerOrderClickListener(this, 3));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that view's id, whose resource
        // name goes into the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Checks for zero first, so when maxIndex is 0 the index matches both tests and the zero
     * branch wins: thirdText/fourthText are enabled and firstText/secondText disabled.
     */
    public final void updateButtons() {
        int i = this.selectedIndex;
        ConstraintTextBinding constraintTextBinding = this.binding;
        if (i == 0) {
            constraintTextBinding.fourthText.setEnabled(true);
            constraintTextBinding.thirdText.setEnabled(true);
            constraintTextBinding.firstText.setEnabled(false);
            constraintTextBinding.secondText.setEnabled(false);
        } else if (i == this.maxIndex) {
            constraintTextBinding.fourthText.setEnabled(false);
            constraintTextBinding.thirdText.setEnabled(false);
            constraintTextBinding.firstText.setEnabled(true);
            constraintTextBinding.secondText.setEnabled(true);
        } else {
            constraintTextBinding.fourthText.setEnabled(true);
            constraintTextBinding.thirdText.setEnabled(true);
            constraintTextBinding.firstText.setEnabled(true);
            constraintTextBinding.secondText.setEnabled(true);
        }
    }

    public final Function0 getOnDismiss() {
        return this.onDismiss;
    }

    public final Function1 getOnOrderChanged() {
        return this.onOrderChanged;
    }

    public final Function1 getOnOrderChanging() {
        return this.onOrderChanging;
    }

    public final void setOnDismiss(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onDismiss = function0;
    }

    public final void setOnOrderChanged(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onOrderChanged = function1;
    }

    public final void setOnOrderChanging(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onOrderChanging = function1;
    }
}
