/*
 * A popup for renaming a user preset. The view inflates its layout, wraps itself in a focusable
 * PopupWindow and keeps replaceable Kotlin callbacks that report opening, name edits, keyboard
 * changes, the rename and closing. Callers drive it through applyState: a closed-state value
 * stores the preset's name and index and shows the popup centred, while an opened-state value
 * moves focus or closes the popup. Dismissal runs DismissListenerAdapter, which closes the current
 * coroutine scope and fires the window-closed callback. close() removes that listener first, so it
 * does neither.
 */
package app.presets2;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.p2_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.async.ContextScope;
import app.ui.binding.PanelItemBinding;

import app.datastore.CallbackAdapter;
import app.datastore.DispatchLambda;
import app.datastore.EntryKeyComparator;

import app.media3.ParameterCheckLambda;

import com.google.android.gms.internal.measurement.l3;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.JobKt;

import listeners.TouchHandler;


import app.videofilter2.ClosedFilterItemState;
import app.videofilter2.OpenedFilterItemState;
import app.videofilter2.RenameUserPresetState;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.ParentJob;

import textinput.CacheManager;
import app.export.files.EditorActionListener;
import app.export.files.ViewExtensionsKt;

import windowdefaults.DefaultWindowCallbacks;

import app.luma.sorting.WindowClosable;

import java.io.Closeable;

public final class RenamePresetWindow extends FrameLayout implements WindowClosable {
    public static final int DEFAULT_INDEX;
    public final PanelItemBinding binding;
    /**
     * Every callback field gets a default in the constructor, so invoking one never meets null;
     * the setters reject null replacements.
     */
    public Function0 closedCallback;
    public Function1 keyboardCallback;
    public Function2 nameChangedCallback;
    public Function4 openedCallback;
    public final PopupWindow popupWindow;
    /**
     * presetName and presetIndex identify the preset being renamed. applyState sets them, and they
     * go to the opened and renamed callbacks, so receivers learn which preset changed as well as
     * the new text.
     */
    public String presetName;
    public int presetIndex;
    public Function3 renamedCallback;
    /**
     * Scope of the coroutine started by the latest applyState call that needed one. Each such call
     * replaces it, and closeAndNotify closes it when the popup is dismissed.
     */
    public ContextScope saveJob;
    public Function0 windowClosedCallback;

    static {
        DEFAULT_INDEX = 0;
    }

    public RenamePresetWindow(Context context) {
        super(context, null, 0);
        // Inflated without attaching (false) and then added by hand, so the layout root becomes
        // this FrameLayout's child.
        View root = LayoutInflater.from(context).inflate(R.layout.rename_user_preset_window, this, false);
        addView(root);
        // viewId always holds the ID currently being looked up, so a failed lookup makes the
        // exception below name that view. Example: a missing title view gives "Missing required
        // view with ID: " followed by the resource name of R.id.popupWindowTitleView.
        int viewId = R.id.et_edit_text;
        TextInputEditText etEditText = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.et_edit_text);
        if (etEditText != null) {
            viewId = R.id.popupWindowTitleView;
            PopupWindowTitleView popupWindowTitleView = (PopupWindowTitleView) ViewBindings.findChildViewById(root, R.id.popupWindowTitleView);
            if (popupWindowTitleView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) root;
                viewId = R.id.til_rename_user_preset;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.til_rename_user_preset);
                if (textInputLayout != null) {
                    // The root ConstraintLayout is passed twice. Its later slot is read back as
                    // thirdView and serves as the parent view for showAtLocation in showWithName.
                    this.binding = new PanelItemBinding(constraintLayout, etEditText, popupWindowTitleView, constraintLayout, textInputLayout, 6);
                    PopupWindow pwRename = new PopupWindow(this);
                    // A focusable popup can receive keyboard input, which the name field needs.
                    pwRename.setFocusable(true);
                    this.popupWindow = pwRename;
                    this.windowClosedCallback = DefaultWindowCallbacks.DEFAULT_WINDOW_CLOSED_CALLBACK;
                    this.openedCallback = NoOpLambda4.NO_OP_OPEN_CALLBACK;
                    this.closedCallback = DefaultWindowCallbacks.DEFAULT_CLOSE_CALLBACK;
                    this.keyboardCallback = CacheManager.DEFAULT_KEYBOARD_CALLBACK;
                    this.nameChangedCallback = EntryKeyComparator.DEFAULT_NAME_CHANGED_CALLBACK;
                    this.renamedCallback = ParameterCheckLambda.CHECK_STRING_2;
                    this.presetName = "";
                    // Selector 0 routes a dismissal to onWindowDismissed; the key listener below
                    // also uses selector 0, for the Enter-key rename.
                    pwRename.setOnDismissListener(new DismissListenerAdapter(this, 0));
                    popupWindowTitleView.setOnCloseButtonClicked((kotlin.jvm.functions.Function0) new DispatchLambda(this, 19));
                    etEditText.setOnEditorActionListener(new EditorActionListener(this, 1));
                    etEditText.setOnKeyListener(new KeyListenerAdapter(this, 0));
                    etEditText.addTextChangedListener(new p2_2(this, 2));
                    pwRename.setTouchInterceptor(new TouchHandler(this, 2));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID back into
        // its name for the message.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static void onWindowDismissed(RenamePresetWindow window) {
        closeAndNotify(window);
    }

    /** Once the name field is laid out, the window follows the keyboard (watchImeInsets, as its continuations name it). */
    public static final void requestFocusWhenLaidOut(RenamePresetWindow window) {
        watchImeInsets(window);
    }

    public static final void watchImeInsets(RenamePresetWindow window) {
        // Runs only on API 30 and above; earlier versions skip this step.
        if (Build.VERSION.SDK_INT >= 30) {
            TextInputEditText etEditText = (TextInputEditText) window.binding.firstView;
            Intrinsics.checkNotNullExpressionValue(etEditText, "binding.etEditText");
            ViewExtensionsKt.runWhenLaidOut(etEditText, new CallbackAdapter(window, 14));
        }
    }

    /**
     * true gives the name field focus. false does not clear focus: it invokes the closed callback
     * and dismisses the popup, which also triggers the dismiss listener and its window-closed
     * callback.
     */
    private final void setEditTextFocus(boolean isFocused) {
        if (isFocused) {
            PanelItemBinding views = this.binding;
            ((TextInputEditText) views.firstView).setFocusable(true);
            ((TextInputEditText) views.firstView).requestFocus();
        } else {
            this.closedCallback.invoke();
            this.popupWindow.dismiss();
        }
    }

    /** Closes the window without reporting a user dismissal (the WindowClosable close). */
    @Override
    public final void close() {
        dismissSilently();
    }

    public final void dismissSilently() {
        // Detaching the listener before dismissing keeps DismissListenerAdapter from running, so
        // saveJob is not closed and the window-closed callback does not fire.
        this.popupWindow.setOnDismissListener(null);
        this.popupWindow.dismiss();
    }

    public final void applyState(RenameUserPresetState state) {
        // The old name and id are stored first so that showWithName passes them to the opened
        // callback. The field is then shown focused with the old name as its text.
        if (state instanceof ClosedFilterItemState) {
            ClosedFilterItemState closedFilterItemState = (ClosedFilterItemState) state;
            this.presetName = closedFilterItemState.oldName;
            this.presetIndex = ((ClosedFilterItemState) state).id;
            showWithName(closedFilterItemState.oldName, true);
            // Any earlier scope goes to l3.q before being replaced. The new scope pairs a fresh
            // Job with the main immediate dispatcher, so ClosedStateCoroutine is started on the
            // main thread.
            ContextScope contextScope = this.saveJob;
            if (contextScope != null) {
                l3.q(contextScope, null);
            }
            ParentJob job = (ParentJob) JobKt.Job(null);
            CoroutineContext scopeContext = job.plus(Dispatchers.getMain().getImmediate());
            ContextScope newScope = new ContextScope(scopeContext);
            this.saveJob = newScope;
            l3.R0(newScope, null, null, new ClosedStateCoroutine(this, null), 3);
            return;
        }
        if (state instanceof OpenedFilterItemState) {
            OpenedFilterItemState openedFilterItemState = (OpenedFilterItemState) state;
            this.presetName = openedFilterItemState.oldName;
            // Once attached, focus changes at once. Otherwise the state goes to
            // OpenedStateCoroutine in a fresh scope, as in the closed branch. Any other state
            // type, or null, does nothing.
            if (isAttachedToWindow()) {
                setEditTextFocus(openedFilterItemState.isFocused);
                return;
            }
            ContextScope contextScope2 = this.saveJob;
            if (contextScope2 != null) {
                l3.q(contextScope2, null);
            }
            ParentJob job2 = (ParentJob) JobKt.Job(null);
            CoroutineContext scopeContext2 = job2.plus(Dispatchers.getMain().getImmediate());
            ContextScope newScope2 = new ContextScope(scopeContext2);
            this.saveJob = newScope2;
            l3.R0(newScope2, null, null, new OpenedStateCoroutine(this, state, null), 3);
        }
    }

    public final Function0 getOnClosed() {
        return this.closedCallback;
    }

    public final Function1 getOnKeyboardVisibilityChanged() {
        return this.keyboardCallback;
    }

    public final Function2 getOnNameChanged() {
        return this.nameChangedCallback;
    }

    public final Function4 getOnOpened() {
        return this.openedCallback;
    }

    public final Function3 getOnRenamedPreset() {
        return this.renamedCallback;
    }

    public Function0 getOnWindowClosed() {
        return this.windowClosedCallback;
    }

    public final void showWithName(String newName, boolean isFocused) {
        // Sets the text and puts the cursor after its last character, at position 0 if the
        // Editable is null, before sizing and showing.
        PanelItemBinding views = this.binding;
        ((TextInputEditText) views.firstView).setText(newName);
        ((TextInputEditText) views.firstView).setSelection(((TextInputEditText) views.firstView).getText() != null ? ((TextInputEditText) views.firstView).getText().length() : 0);
        PopupWindow popupWindow = this.popupWindow;
        View contentView = popupWindow.getContentView();
        // Width is the preset window width plus the popup margin; -2 is WRAP_CONTENT for the
        // height.
        popupWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.filters_new_preset_window_width) + getResources().getDimensionPixelSize(R.dimen.popup_window_margin));
        popupWindow.setHeight(-2);
        // measure(0, 0) asks for the content's unconstrained size, which is used below only to
        // place the popup.
        contentView.measure(0, 0);
        DisplayMetrics window = getContext().getResources().getDisplayMetrics();
        // Gravity 0 with these offsets centres the popup horizontally and puts its top a third of
        // the free height down. Example: a 1080×2400 display with 600×400 content gives x = 240
        // and y = 2000 / 3 = 666.
        int x = (window.widthPixels - contentView.getMeasuredWidth()) / 2;
        popupWindow.showAtLocation((ConstraintLayout) views.thirdView, 0, x, (window.heightPixels - contentView.getMeasuredHeight()) / 3);
        // Reports the index and name stored by applyState together with the text just set, once
        // the popup is showing.
        this.openedCallback.invoke(this.presetIndex, this.presetName, newName, isFocused);
    }

    public final void setOnClosed(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.closedCallback = callback;
    }

    public final void setOnKeyboardVisibilityChanged(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.keyboardCallback = callback;
    }

    public final void setOnNameChanged(Function2 callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.nameChangedCallback = callback;
    }

    public final void setOnOpened(Function4 croppingListener) {
        Intrinsics.checkNotNullParameter(croppingListener, "<set-?>");
        this.openedCallback = croppingListener;
    }

    public final void setOnRenamedPreset(Function3 angleRadiusCenterListener) {
        Intrinsics.checkNotNullParameter(angleRadiusCenterListener, "<set-?>");
        this.renamedCallback = angleRadiusCenterListener;
    }

    @Override
    public void setOnWindowClosed(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.windowClosedCallback = callback;
    }

    /**
     * The scope is closed only if it is Closeable, so a null saveJob is skipped. The window-closed
     * callback, read through getOnWindowClosed, runs after that. A throwable from either step
     * propagates unchanged through sneakyThrow.
     */
    private static final void closeAndNotify(RenamePresetWindow window) {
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
