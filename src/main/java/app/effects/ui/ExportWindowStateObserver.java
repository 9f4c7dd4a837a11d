/*
 * Reacts to one ExportWindowState value by showing or dismissing the fragment's export popups, as
 * a coroutine body. invoke copies the captured state and fragment into a fresh instance through
 * create and runs invokeSuspend at once, so the work completes without suspending. invokeSuspend
 * tests the state's type and shows the destinations dropdown, the LorleLiaWindow or the info
 * window anchored on rvVeldaDex, dismissing the popups that would overlap; WritingInProgress only
 * dismisses the info window and Closed hands off to VeldaDexCallback kind 0. The popups come from
 * the fragment's renameWindowLazy, saveWindowLazy and errorViewLazy, so repeated calls reuse the
 * same window instances.
 */
package app.effects.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import app.ui.binding.VeldaDexBinding;
import lorlelia.LorleLiaWindow;
import app.export.ui.ExportDestinationsView;
import app.export.ui.ExportInfoWindow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.viewbinding.ViewBinding;

public final class ExportWindowStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The state this run renders; fixed at construction and carried over by create.
     */
    public final ExportWindowState state;
    /**
     * Owner of the lazily created popups and of the view binding whose rvVeldaDex anchors them.
     */
    public final VeldaDexFragment fragment;

    public ExportWindowStateObserver(ExportWindowState state, VeldaDexFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExportWindowStateObserver(state, fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously on a fresh copy; invokeSuspend here always returns Unit, so
        // returning Unit directly drops no suspension result.
        ExportWindowStateObserver observer = (ExportWindowStateObserver) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any popup is touched.
        ResultKt.throwOnFailure(obj);
        ExportWindowState state = this.state;
        boolean isDestinationsOpen = state instanceof ExportWindowState.ExportDestinationsOpen;
        VeldaDexFragment fragment = this.fragment;
        if (isDestinationsOpen) {
            ExportDestinationsView exportDestinationsView = (ExportDestinationsView) fragment.renameWindowLazy.getValue();
            // fragment.binding must be set; a null binding fails with NullPointerException at the
            // rvVeldaDex read.
            ViewBinding binding = fragment.binding;
            RecyclerView recyclerView = ((VeldaDexBinding) binding).rvVeldaDex;
            ExportWindowState.ExportDestinationsOpen exportDestinationsOpen = (ExportWindowState.ExportDestinationsOpen) state;
            // The destinations list is anchored on rvVeldaDex. The info window is dismissed
            // afterwards so only one popup stays open.
            exportDestinationsView.showAsDropDown(recyclerView, exportDestinationsOpen.getDestinations(), exportDestinationsOpen.getExportType());
            ((ExportInfoWindow) fragment.errorViewLazy.getValue()).dismissWithCloseHandler();
        } else if (state instanceof ExportWindowState.AddEditDestinationsOpen) {
            ((ExportDestinationsView) fragment.renameWindowLazy.getValue()).dismissPopup();
            // saveWindowLazy holds the LorleLiaWindow. The destinations popup is dismissed
            // first so the two do not overlap.
            LorleLiaWindow lorleLiaWindow = (LorleLiaWindow) fragment.saveWindowLazy.getValue();
            ViewBinding binding = fragment.binding;
            RecyclerView recyclerView = ((VeldaDexBinding) binding).rvVeldaDex;
            ExportWindowState.AddEditDestinationsOpen addEditDestinationsOpen = (ExportWindowState.AddEditDestinationsOpen) state;
            // The window receives the available and in-use item lists from the state as separate
            // arguments, anchored on rvVeldaDex.
            lorleLiaWindow.show(recyclerView, addEditDestinationsOpen.getAvailableItems(), addEditDestinationsOpen.getInUseItems());
        } else if (state instanceof ExportWindowState.ExportInfoWindowOpen) {
            ((ExportDestinationsView) fragment.renameWindowLazy.getValue()).dismissPopup();
            // The destinations dropdown has just been dismissed, so the info window opens alone
            // and receives the whole ExportInfoWindowOpen state.
            ExportInfoWindow exportInfoWindow = (ExportInfoWindow) fragment.errorViewLazy.getValue();
            ViewBinding binding = fragment.binding;
            RecyclerView recyclerView = ((VeldaDexBinding) binding).rvVeldaDex;
            exportInfoWindow.showAt(recyclerView, (ExportWindowState.ExportInfoWindowOpen) state);
        } else if (state instanceof ExportWindowState.WritingInProgress) {
            ((ExportInfoWindow) fragment.errorViewLazy.getValue()).dismissWithCloseHandler();
        } else if (state instanceof ExportWindowState.Closed) {
            // Closed delegates the cleanup to VeldaDexCallback kind 0, run through withBinding. A
            // state matching none of these types does nothing.
            VeldaDexCallback veldaDexCallback = new VeldaDexCallback(fragment, 0);
            VeldaDexFragment.Companion companion = VeldaDexFragment.Companion;
            // Unlike the other branches, this one does not read fragment.binding itself; the
            // callback receives it through withBinding.
            fragment.withBinding(veldaDexCallback);
        }
        // Unit is returned for every state, including one that matches no branch, and the body
        // never suspends.
        return Unit.INSTANCE;
    }
}
