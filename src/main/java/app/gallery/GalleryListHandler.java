/*
 * Runs for each gallery list the fragment receives. It stores in the player view state whether
 * clips can be inserted for this list, passes an EditorSyncTask for the editor view model to
 * l3.R0, and marks the gallery view model ready. Outside a transaction the list is then submitted
 * to the list adapter. Inside one it is saved in the view model, and a GalleryMedia handler is
 * registered on the transaction controller if none is present.
 */
package app.gallery;

import kotlin.Unit;
import app.editor.EditorSyncTask;
import app.editor3.EditorViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.player4.PlayerViewState;
import app.effects.ui.StateUpdateRunnable;
import transaction.RegisterHandlerTask;
import transaction.TransactionEvent;
import transaction.TransactionStatusController;
import app.viewmodel.StateViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import java.util.List;
import androidx.recyclerview.widget.ListAdapter;

public final class GalleryListHandler extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public GalleryListHandler(GalleryFragment galleryFragment) {
        super(1);
        fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list throws here, before any state changes.
        Intrinsics.checkNotNullParameter(list, "galleryList");
        GalleryFragment galleryFragment = fragment;
        StateViewModel playerViewModel = GalleryFragment.getPlayerViewModel(galleryFragment);
        boolean canInsertClips = GalleryModel.Companion.canInsertClips(list);
        // copy$default builds the new state from getCurrentValue(). The value computed from this
        // list goes in the canInsertClips position.
        playerViewModel.setViewState(PlayerViewState.copy$default((PlayerViewState) playerViewModel.getCurrentValue(),
                null, null, 0.0F, false, false, null, 0, null, null, null, false, null, 0L,
                false, null, false, false, false, null, null, false, false, false, false, false, false, null, false, 0L,
                null, null, 0L, null, null, false, null, null, null, null, null, false, false, false, false, null,
                false, null, null, 0.0F, 0L, 0L, null, null, false, false, null, null, false, null, null, false, false,
                null, null, null, null, null, null, null, false, null, 0, 0, false, false, false, null, null, 0, null,
                false, false, false, false, false, canInsertClips, false, false, null, null, null, null, null, null,
                false, false, -1, -1, -134217729, 63));
        EditorViewModel editorViewModel = galleryFragment.getEditorViewModel();
        EditorSyncTask syncTask = new EditorSyncTask(editorViewModel, null);
        com.google.android.gms.internal.measurement.l3.R0(editorViewModel.getScope(), null, null, syncTask, 3);
        GalleryViewModel galleryViewModel = (GalleryViewModel) galleryFragment.getViewModel();
        galleryViewModel.setGalleryReady(true);
        TransactionStatusController controller = galleryFragment.transactionStatusController;
        // Reading the controller before it is set throws UninitializedPropertyAccessException; the
        // throw null after it is never reached. The same holds at each later read.
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transactionStatusController");
            throw null;
        }
        boolean inTransaction;
        // Only the read of the flag is held under the controller's monitor; the branch below runs
        // after the lock is released.
        synchronized (controller) {
            inTransaction = controller.inTransaction;
        }
        if (!inTransaction) {
            ListAdapter listAdapter = galleryFragment.getListAdapter();
            StateUpdateRunnable commitCallback = new StateUpdateRunnable(14, galleryFragment, list);
            // submitList diffs against the adapter's current list and runs the StateUpdateRunnable
            // once the new list is committed.
            listAdapter.submitList(list, commitCallback);
        } else {
            ((GalleryViewModel) galleryFragment.getViewModel()).updateGalleryList(list);
            TransactionStatusController controller2 = galleryFragment.transactionStatusController;
            if (controller2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("transactionStatusController");
                throw null;
            }
            TransactionEvent event = TransactionEvent.GalleryMedia;
            Intrinsics.checkNotNullParameter(event, "event");
            // Register the handler only once per event
            if (controller2.handlers.get(event) == null) {
                TransactionStatusController controller3 = galleryFragment.transactionStatusController;
                if (controller3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transactionStatusController");
                    throw null;
                }
                // The controller is passed to l3.R0 along with a RegisterHandlerTask that carries
                // the GalleryMedia event and this action.
                GalleryFragmentAction action = new GalleryFragmentAction(galleryFragment, 5);
                com.google.android.gms.internal.measurement.l3.R0(controller3, null, null,
                        new RegisterHandlerTask(controller3, event, action, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
