/*
 * Holds the title text entry: it inflates a layout, keeps the EditText in a GesturesBinding, and
 * sets onTextChange and onTextSubmit from shared defaults. Submission happens through
 * TextCommitDismissListener. When a popup closes, that listener reads the field from this binding
 * and calls onTextSubmit only if the text differs from the one it captured.
 */
package app.titlepopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.title.HorizontalAlignment;

import app.ui.binding.GesturesBinding;
import callbacks.ValueCallbacks;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

public final class TitleTextInputView extends FrameLayout {
    public static final int DEFAULT_VALUE;
    public final GesturesBinding binding;
    public Function1 onTextChange;
    public Function1 onTextSubmit;
    /**
     * Only stored and returned here; null until setHorizontalAlignment is called.
     */
    public HorizontalAlignment alignment;
    /**
     * Not assigned in this class, unlike the other popups, so it stays null unless set from
     * outside.
     */
    public PopupWindow popupWindow;

    static {
        DEFAULT_VALUE = 0;
    }

    public TitleTextInputView(Context context) {
        super(context, null, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.window_enter_title_text, this, false);
        addView(inflate);
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_text);
        if (editText != null) {
            // Only one view has to exist in this layout; the EditText is read later as the
            // binding's image field.
            this.binding = new GesturesBinding(4, editText, (FrameLayout) inflate);
            this.onTextChange = ValueCallbacks.titleTextChanged;
            this.onTextSubmit = ValueCallbacks.titleTextSubmitted;
            return;
        }
        String resourceName = inflate.getResources().getResourceName(R.id.et_text);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final HorizontalAlignment getHorizontalAlignment() {
        return this.alignment;
    }

    public final Function1 getOnTextChange() {
        return this.onTextChange;
    }

    public final Function1 getOnTextSubmit() {
        return this.onTextSubmit;
    }

    public final void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.alignment = horizontalAlignment;
    }

    public final void setOnTextChange(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onTextChange = function1;
    }

    public final void setOnTextSubmit(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onTextSubmit = function1;
    }
}
