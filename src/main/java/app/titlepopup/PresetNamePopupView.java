/*
 * Builds a name-entry popup from an EditText, a close image, a submit image and a title. These are
 * held in a PanelItemBinding and shown in a focusable wrap-content PopupWindow. The constructor
 * fills onTextChange and onSubmitButtonClick with shared defaults. It hands the close image to a
 * ClickHandler, and the submit image to a ViewClickListener that also receives the binding.
 * Setters change the title, the submit icon and single-line entry through the binding's views, and
 * show and dismiss open and close the window.
 */
package app.titlepopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import app.ui.binding.PanelItemBinding;
import ui.click.ViewClickListener;
import callbacks.ValueCallbacks;
import handlers.ClickHandler;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

public final class PresetNamePopupView extends FrameLayout {
    public static final int DEFAULT_VALUE;
    public final PanelItemBinding binding;
    public final PopupWindow popupWindow;
    /**
     * This class invokes neither callback and attaches no text watcher itself; both are only
     * stored and exposed through the accessors.
     */
    public Function1 onTextChange;
    public Function1 onSubmitButtonClick;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each lookup first records its id in i so that a missing view is named in the exception.
     */
    public PresetNamePopupView(Context context) {
        super(context, null, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.window_enter_preset_name, this, false);
        addView(inflate);
        int i = R.id.et_text;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_text);
        if (editText != null) {
            i = R.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
            if (imageView != null) {
                i = R.id.iv_submit;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_submit);
                if (imageView2 != null) {
                    i = R.id.tv_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                    if (textView != null) {
                        // The setters cast firstView to EditText, thirdView to ImageView and
                        // fourthView to TextView, so the slot order here must keep those types.
                        this.binding = new PanelItemBinding((ConstraintLayout) inflate, editText, imageView, imageView2, textView, 8);
                        // -2 is WRAP_CONTENT in both directions; the window sizes to the inflated
                        // layout.
                        PopupWindow popupWindow = new PopupWindow(this, -2, -2);
                        popupWindow.setFocusable(true);
                        this.popupWindow = popupWindow;
                        this.onTextChange = ValueCallbacks.presetTextChanged;
                        this.onSubmitButtonClick = ValueCallbacks.presetSubmitted;
                        imageView.setOnClickListener(new ClickHandler(this, 18));
                        // This listener also receives the binding, unlike the close handler, which
                        // gets only this view.
                        imageView2.setOnClickListener(new ViewClickListener(23, this.binding, this));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i names the first missing view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Function1 getOnSubmitButtonClick() {
        return this.onSubmitButtonClick;
    }

    public final Function1 getOnTextChange() {
        return this.onTextChange;
    }

    public final void setOnSubmitButtonClick(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onSubmitButtonClick = function1;
    }

    public final void setOnTextChange(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onTextChange = function1;
    }

    /**
     * Toggles single-line input on the EditText held in firstView.
     */
    public final void setSingleLine(boolean z) {
        ((EditText) this.binding.firstView).setSingleLine(z);
    }

    /**
     * i is a drawable resource id, applied to the image held in thirdView.
     */
    public final void setSubmitButtonResource(int i) {
        ((ImageView) this.binding.thirdView).setImageResource(i);
    }

    /**
     * A null title is rejected before it reaches the TextView.
     */
    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        ((TextView) this.binding.fourthView).setText(str);
    }

    /** Opens the popup below the anchor. */
    public final void show(View anchor) {
        this.popupWindow.showAsDropDown(anchor);
    }

    /**
     * PopupWindow.dismiss also runs any dismiss listener, but this class sets none.
     */
    public final void dismiss() {
        this.popupWindow.dismiss();
    }
}
