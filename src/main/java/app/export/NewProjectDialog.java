/*
 * Builds the new-project window from its view binding and holds the dialog that shows it, a
 * coroutine scope for delayed work, and three readiness flags. bindProjectState fills the frame
 * rate, aspect ratio and color space selectors from a NewProjectState. It wires each selection to
 * an ExportOptionDispatcher with index 0, 1 or 2, and wires the create icon to a
 * ViewClickListener. The static setters change the held dialog's dim level and whether it can be
 * cancelled, and do nothing while no dialog is held. dismissDialog passes the scope to l3.q,
 * dismisses the dialog and then drops it, so later setter calls change nothing.
 */
package app.export;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.AspectRatioType;
import com.pelnodor.luma.domain.entity.ColorSpaceType;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.NewProjectState;
import com.pelnodor.luma.ui.custom.selectorview.SelectorView;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AlertDialog;
import app.ui.importlist.ValueCallbacks;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;
import ui.click.ViewClickListener;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.functions.Function1;
import ui.selector.SelectorData;
import app.async.ContextScope;
import app.ui.binding.ProjectWindowBinding;

public final class NewProjectDialog {
    /**
     * Inflated once in the constructor; bindProjectState reads the create icon and the three
     * selectors from it.
     */
    public ProjectWindowBinding binding;
    public final ContextScope scope;
    /**
     * Null until a dialog is assigned and again after dismissDialog; every method here checks it
     * before use.
     */
    public AlertDialog dialog;
    /**
     * These callbacks start as shared ValueCallbacks instances and are public and non-final, so
     * callers can replace any of them.
     */
    public Function1 frameRateDefault;
    public Function1 aspectRatioDefault;
    public Function1 colorSpaceDefault;
    public Function1 clipDefault;
    /**
     * All three start true; NewProjectDialogAction clears one per option, and its index 0 path
     * dismisses only while all three are still true.
     */
    public boolean frameRateReady;
    public boolean aspectRatioReady;
    public boolean colorSpaceReady;
    public Function1 confirmDefault;

    public NewProjectDialog(Context context) {
        this.binding = ProjectWindowBinding.inflate(LayoutInflater.from(context));
        // A SupervisorJob keeps one failed child coroutine from cancelling the others in this
        // scope.
        CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineDispatcher context2 = Dispatchers.getDefault();
        // The immediate main dispatcher runs launched work in place when the caller is already on
        // the main thread, instead of posting it.
        CoroutineContext context3 = job.plus(((MainCoroutineDispatcher) MainDispatcherLoader.dispatcher).getImmediate());
        this.scope = new ContextScope(context3);
        this.frameRateDefault = ValueCallbacks.frameRateChanged;
        this.aspectRatioDefault = ValueCallbacks.aspectRatioChanged;
        this.colorSpaceDefault = ValueCallbacks.colorSpaceChanged;
        this.clipDefault = ValueCallbacks.textNoop2;
        this.frameRateReady = true;
        this.aspectRatioReady = true;
        this.colorSpaceReady = true;
        this.confirmDefault = ValueCallbacks.newProjectStateChanged;
    }

    /** Instance forms of the static setters below (the Kotlin delayed flag setters call these). */
    public final void setDialogDismissable(boolean dismissable) {
        setDialogDismissable(this, dismissable);
    }

    public final void setDialogDimmed(boolean dimmed) {
        setDialogDimmed(this, dimmed);
    }

    /**
     * Sets outside-touch cancelling and back-key cancelling to the same value, so the dialog is
     * either fully dismissable or not dismissable at all.
     */
    public static final void setDialogDismissable(NewProjectDialog newProjectDialog, boolean z) {
        Dialog dialog = newProjectDialog.dialog;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(z);
        }
        Dialog dialog2 = newProjectDialog.dialog;
        if (dialog2 != null) {
            dialog2.setCancelable(z);
        }
    }

    /**
     * true gives a dim amount of 0.2 and false gives 0.5, so passing false darkens the background
     * more; with no dialog or no window nothing changes.
     */
    public static final void setDialogDimmed(NewProjectDialog newProjectDialog, boolean z) {
        if (z) {
            Dialog dialog = newProjectDialog.dialog;
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setDimAmount(0.2f);
                    return;
                }
                return;
            }
            return;
        }
        if (!z) {
            Dialog dialog2 = newProjectDialog.dialog;
            if (dialog2 != null) {
                Window window2 = dialog2.getWindow();
                if (window2 != null) {
                    window2.setDimAmount(0.5f);
                    return;
                }
                return;
            }
            return;
        }
    }

    public final void dismissDialog() {
        // The scope goes to l3.q before the dialog goes away, and the field is cleared afterwards,
        // so a second call only repeats the l3.q step.
        l3.q(this.scope, null);
        AppCompatDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.dialog = null;
    }

    /** dismissDialog under the name the project list fragment and its window observer call. */
    public final void dismiss() {
        dismissDialog();
    }

    public final void bindProjectState(NewProjectState newProjectState) {
        // A null state throws here, before any listener or selector is touched.
        Intrinsics.checkNotNullParameter(newProjectState, "newProjectState");
        ((ImageView) this.binding.ivCreateNewProject).setOnClickListener(new ViewClickListener(10, this, newProjectState));
        ProjectWindowBinding windowBinding = this.binding;
        // Each selector gets the state's current value plus the option list that the type's
        // Companion returns for getAdjustFirstVideoClipAdded, so the offered choices depend on
        // that flag.
        SelectorView projectWindowBinding = (SelectorView) windowBinding.nptFrameRate;
        FrameRateType frameRateType = newProjectState.getFrameRateType();
        FrameRateType.Companion companion = FrameRateType.Companion;
        projectWindowBinding.setData(new SelectorData(frameRateType, companion.getList(newProjectState.getAdjustFirstVideoClipAdded())));
        // Index 0 tells the dispatcher that the frame rate changed; the next two selectors use 1
        // and 2.
        projectWindowBinding.setOnSelectItem(new ExportOptionDispatcher(this, 0));
        SelectorView selectorView = (SelectorView) windowBinding.nptFrameAspect;
        AspectRatioType frameAspectType = newProjectState.getFrameAspectType();
        AspectRatioType.Companion companion2 = AspectRatioType.Companion;
        selectorView.setData(new SelectorData(frameAspectType, companion2.getList(newProjectState.getAdjustFirstVideoClipAdded())));
        selectorView.setOnSelectItem(new ExportOptionDispatcher(this, 1));
        SelectorView selectorView2 = (SelectorView) windowBinding.nptColorSpace;
        ColorSpaceType colorSpaceType = newProjectState.getColorSpaceType();
        ColorSpaceType.Companion companion3 = ColorSpaceType.Companion;
        selectorView2.setData(new SelectorData(colorSpaceType, companion3.getList(newProjectState.getAdjustFirstVideoClipAdded())));
        // Color space is the last selector bound; nothing further is set up after it.
        selectorView2.setOnSelectItem(new ExportOptionDispatcher(this, 2));
    }
}
