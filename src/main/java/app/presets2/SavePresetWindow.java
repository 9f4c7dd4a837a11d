/*
 * A popup for naming and saving a new user preset. The view inflates its layout, wraps itself in a
 * focusable PopupWindow and keeps replaceable callbacks for opening, name edits, keyboard
 * visibility, saving and closing. applyState drives it: a closed-state value shows the popup as a
 * drop-down from an anchor view with the given name and starts keyboard tracking. An opened-state
 * value moves focus between the name field and the root layout. Dismissal through the popup closes
 * the coroutine scope and fires the window-closed callback, while close() skips both.
 */
package app.presets2;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.p2_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.async.ContextScope;
import app.ui.binding.GroupViewBinding;

import app.datastore.CallbackAdapter;
import app.datastore.DispatchLambda;
import app.datastore.EntryKeyComparator;

import com.google.android.gms.internal.measurement.l3;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobKt;

import listeners.ClickHandler;
import listeners.TouchHandler;


import app.videofilter2.ClosedNameEditState;
import app.videofilter2.OpenedNameEditState;
import app.videofilter2.SaveUserPresetState;

import kotlin.jvm.internal.Ref.BooleanRef;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.ParentJob;

import textinput.CacheManager;
import app.export.files.EditorActionListener;
import app.export.files.ImeVisibilityGlobalLayoutListener;
import app.export.files.ImeVisibilityLayoutListener;

import androidx.core.view.ViewCompat;

import windowdefaults.DefaultWindowCallbacks;

import app.luma.sorting.WindowClosable;

import java.io.Closeable;

public final class SavePresetWindow extends FrameLayout implements WindowClosable {
    public static final int DEFAULT_INDEX;
    public final GroupViewBinding binding;
    /**
     * Each callback begins as a shared default set in the constructor, so calls never meet null;
     * the setters reject null replacements.
     */
    public Function0 closedCallback;
    public Function1 keyboardCallback;
    public Function1 nameChangedCallback;
    public Function2 openedCallback;
    public final PopupWindow popupWindow;
    public Function1 savePresetCallback;
    /**
     * Scope of the coroutine started when an opened state arrives before the view is attached.
     * Each such call replaces it, and it is closed on dismissal.
     */
    public ContextScope saveJob;
    public Function0 windowClosedCallback;

    static {
        DEFAULT_INDEX = 0;
    }

    public SavePresetWindow(Context context) {
        super(context, null, 0);
        View root = LayoutInflater.from(context).inflate(R.layout.save_user_preset_window, this, false);
        addView(root);
        // viewId tracks the ID being looked up so the exception can name the first missing view.
        // The save icon is checked between the text field and the title view.
        int viewId = R.id.et_edit_text;
        TextInputEditText etEditText = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.et_edit_text);
        if (etEditText != null) {
            viewId = R.id.ivSavePreset;
            ImageView ivSavePreset = (ImageView) ViewBindings.findChildViewById(root, R.id.ivSavePreset);
            if (ivSavePreset != null) {
                viewId = R.id.popupWindowTitleView;
                PopupWindowTitleView popupWindowTitleView = (PopupWindowTitleView) ViewBindings.findChildViewById(root, R.id.popupWindowTitleView);
                if (popupWindowTitleView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) root;
                    viewId = R.id.til_new_user_effect_name;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.til_new_user_effect_name);
                    if (textInputLayout != null) {
                        // The root layout appears twice. Its later slot is read as fourthView,
                        // which takes focus when the name field should not have it.
                        this.binding = new GroupViewBinding(constraintLayout, etEditText, ivSavePreset, popupWindowTitleView, constraintLayout, textInputLayout, 5);
                        PopupWindow pwSave = new PopupWindow(this);
                        // Focusable so the name field can receive keyboard input inside the popup.
                        pwSave.setFocusable(true);
                        this.popupWindow = pwSave;
                        this.windowClosedCallback = DefaultWindowCallbacks.DEFAULT_WINDOW_CLOSED_CALLBACK_B;
                        this.openedCallback = EntryKeyComparator.DEFAULT_OPENED_CALLBACK;
                        this.closedCallback = DefaultWindowCallbacks.DEFAULT_CLOSE_CALLBACK_B;
                        this.keyboardCallback = CacheManager.DEFAULT_KEYBOARD_CALLBACK_B;
                        this.nameChangedCallback = CacheManager.DEFAULT_NAME_CHANGED_CALLBACK_B;
                        this.savePresetCallback = CacheManager.DEFAULT_SAVE_PRESET_CALLBACK;
                        // Selector 1 in both adapters: dismissal goes to onWindowDismissed, and
                        // Enter saves the typed name.
                        pwSave.setOnDismissListener(new DismissListenerAdapter(this, 1));
                        popupWindowTitleView.setOnCloseButtonClicked((kotlin.jvm.functions.Function0) new DispatchLambda(this, 20));
                        etEditText.setOnEditorActionListener(new EditorActionListener(this, 2));
                        etEditText.setOnKeyListener(new KeyListenerAdapter(this, 1));
                        etEditText.addTextChangedListener(new p2_2(this, 3));
                        ivSavePreset.setOnClickListener(new ClickHandler(this, 5));
                        pwSave.setTouchInterceptor(new TouchHandler(this, 3));
                        return;
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static void onWindowDismissed(SavePresetWindow window) {
        closeAndNotify(window);
    }

    /**
     * Unlike the rename window, false moves focus to the root layout instead of closing, so the
     * popup stays open with the field unfocused.
     */
    private final void setEditTextFocus(boolean isFocused) {
        GroupViewBinding views = this.binding;
        if (isFocused) {
            ((TextInputEditText) views.firstView).setFocusable(true);
            ((TextInputEditText) views.firstView).requestFocus();
            return;
        }
        ((ConstraintLayout) views.fourthView).setFocusable(true);
        ((ConstraintLayout) views.fourthView).requestFocus();
    }

    /** Closes the window without reporting a user dismissal (the WindowClosable close). */
    @Override
    public final void close() {
        dismissSilently();
    }

    public final void dismissSilently() {
        // Removing the listener first means dismiss does not run closeAndNotify: saveJob is not
        // closed and the window-closed callback is skipped.
        this.popupWindow.setOnDismissListener(null);
        this.popupWindow.dismiss();
    }

    /**
     * The closed callback runs before dismiss, and dismiss then runs the dismiss listener. Callers
     * therefore see onClosed first and the window-closed callback second.
     */
    public final void closeWithCallback() {
        this.closedCallback.invoke();
        this.popupWindow.dismiss();
    }

    public final Function0 getOnClosed() {
        return this.closedCallback;
    }

    public final Function1 getOnKeyboardVisibilityChanged() {
        return this.keyboardCallback;
    }

    public final Function1 getOnNameChanged() {
        return this.nameChangedCallback;
    }

    public final Function2 getOnOpened() {
        return this.openedCallback;
    }

    public final Function1 getOnSavePreset() {
        return this.savePresetCallback;
    }

    public Function0 getOnWindowClosed() {
        return this.windowClosedCallback;
    }

    public final void watchImeInsets() {
        // API 30 or later only, the level at which WindowInsets.Type.ime() and isVisible exist.
        if (Build.VERSION.SDK_INT >= 30) {
            View etEditText = (TextInputEditText) this.binding.firstView;
            Intrinsics.checkNotNullExpressionValue(etEditText, "binding.etEditText");
            CallbackAdapter onImeVisibilityChanged = new CallbackAdapter(this, 15);
            // Track keyboard visibility once the edit text has been laid out.
            if (ViewCompat.isLaidOut(etEditText) && !etEditText.isLayoutRequested()) {
                // Already laid out with no pending layout: the current keyboard visibility is read
                // now, counting null root insets as hidden. It is passed as the start value, with
                // the callback, to a global layout listener.
                BooleanRef imeVisible = new BooleanRef();
                WindowInsets rootWindowInsets = etEditText.getRootWindowInsets();
                imeVisible.element = rootWindowInsets != null && rootWindowInsets.isVisible(WindowInsets.Type.ime());
                etEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ImeVisibilityGlobalLayoutListener(etEditText, imeVisible, onImeVisibilityChanged, 1));
            } else {
                // Not laid out yet, or a layout is pending: a layout change listener is added
                // instead, with no start value.
                etEditText.addOnLayoutChangeListener(new ImeVisibilityLayoutListener(etEditText, onImeVisibilityChanged, 1));
            }
        }
    }

    /** The window as the holder of its name field, and the name field itself (et_edit_text). */
    public final SavePresetWindow getNameInputContainer() {
        return this;
    }

    public final View getNameInput() {
        return (View) this.binding.firstView;
    }

    /** {@link #applyState} under the name the video filters' add button (EffectPresetClickListener 0) calls. */
    public final void show(View anchor, SaveUserPresetState state) {
        applyState(anchor, state);
    }

    public final void applyState(View anchor, SaveUserPresetState state) {
        // Both arguments are required; null throws from the Intrinsics checks before the state is
        // examined.
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        Intrinsics.checkNotNullParameter(state, "state");
        if (state instanceof ClosedNameEditState) {
            // A closed-state value shows the popup with its name and without focus, then starts
            // keyboard tracking. saveJob is not touched on this path.
            showAsDropDownWithName(anchor, ((ClosedNameEditState) state).name, false);
            watchImeInsets();
        } else if (state instanceof OpenedNameEditState) {
            // If attached, the focus change applies at once. Otherwise the previous scope goes to
            // l3.q, a fresh Job on the main immediate dispatcher becomes saveJob, and
            // SaveStateCoroutine receives the anchor and state. Other state types do nothing.
            if (isAttachedToWindow()) {
                setEditTextFocus(((OpenedNameEditState) state).isFocused);
                return;
            }
            ContextScope contextScope = this.saveJob;
            if (contextScope != null) {
                l3.q(contextScope, null);
            }
            ParentJob job = (ParentJob) JobKt.Job(null);
            CoroutineContext scopeContext = job.plus(Dispatchers.getMain().getImmediate());
            ContextScope newScope = new ContextScope(scopeContext);
            this.saveJob = newScope;
            l3.R0(newScope, null, null, new SaveStateCoroutine(this, anchor, state, null), 3);
        }
    }

    public final void showAsDropDownWithName(View anchor, String newName, boolean isFocused) {
        // Sets the text and places the cursor after its last character, or at 0 if the Editable is
        // null, before sizing and showing.
        GroupViewBinding views = this.binding;
        ((TextInputEditText) views.firstView).setText(newName);
        ((TextInputEditText) views.firstView).setSelection(((TextInputEditText) views.firstView).getText() != null ? ((TextInputEditText) views.firstView).getText().length() : 0);
        PopupWindow popupWindow = this.popupWindow;
        View contentView = popupWindow.getContentView();
        // Same size rule as the rename window: preset width plus margin and a wrap-content height.
        // measure(0, 0) then gives the content size used for the offsets.
        popupWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.filters_new_preset_window_width) + getResources().getDimensionPixelSize(R.dimen.popup_window_margin));
        popupWindow.setHeight(-2);
        contentView.measure(0, 0);
        DisplayMetrics window = getContext().getResources().getDisplayMetrics();
        // Orientation 1 is portrait, and showAsDropDown offsets count from the anchor's
        // bottom-left corner. In portrait, x = (screen width − content width) / 2 and y = −2 ×
        // content height. In landscape, x = −width / 2 and y = −height, which raises the popup
        // over the anchor. Example: a 1080 px wide portrait screen with 600×300 content gives x =
        // 240, y = −600. Landscape gives x = −300, y = −300.
        int widthPopup = getContext().getResources().getConfiguration().orientation == 1 ? (window.widthPixels - contentView.getMeasuredWidth()) / 2 : (-contentView.getMeasuredWidth()) / 2;
        int heightPopup = getContext().getResources().getConfiguration().orientation == 1 ? (-contentView.getMeasuredHeight()) * 2 : -contentView.getMeasuredHeight();
        popupWindow.showAsDropDown(anchor, widthPopup, heightPopup);
        // Reports the shown name and focus flag only after the popup is on screen.
        this.openedCallback.invoke(newName, isFocused);
    }

    public final void setOnClosed(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.closedCallback = callback;
    }

    public final void setOnKeyboardVisibilityChanged(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.keyboardCallback = callback;
    }

    public final void setOnNameChanged(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.nameChangedCallback = callback;
    }

    public final void setOnOpened(Function2 callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.openedCallback = callback;
    }

    public final void setOnSavePreset(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.savePresetCallback = callback;
    }

    @Override
    public void setOnWindowClosed(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.windowClosedCallback = callback;
    }

    /**
     * Runs from the dismiss listener. It closes saveJob when it is Closeable, skipping null, then
     * invokes the window-closed callback through its getter. Any throwable is rethrown as-is.
     */
    private static final void closeAndNotify(SavePresetWindow window) {
        try {
            Intrinsics.checkNotNullParameter(window, "this$0");
            ContextScope contextScope = window.saveJob;
            Closeable closeable = (Closeable) (!(contextScope instanceof Closeable) ? null : contextScope);
            if (closeable != null) {
                closeable.close();
            }
            window.getOnWindowClosed().invoke();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
