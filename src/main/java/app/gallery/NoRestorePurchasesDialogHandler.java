/*
 * Keeps the fragment's no-restore-purchases alert in step with a dialog state value. Closed
 * dismisses any dialog the fragment holds and clears the reference. Opened builds, shows and
 * stores a new alert. Any other state is ignored.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.storyblocks.NoRestorePurchasesDialogState;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import kotlin.Unit;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Lambda;

public final class NoRestorePurchasesDialogHandler extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public NoRestorePurchasesDialogHandler(GalleryFragment galleryFragment) {
        super(1);
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object p) {
        NoRestorePurchasesDialogState state = (NoRestorePurchasesDialogState) p;
        Intrinsics.checkNotNullParameter(state, "state");
        GalleryFragment galleryFragment = this.fragment;
        if (Intrinsics.areEqual(state, NoRestorePurchasesDialogState.Closed.INSTANCE)) {
            // Dismissal is skipped when no dialog is stored, but the reference is cleared either
            // way.
            AlertDialog noRestorePurchasesDialog = galleryFragment.noRestorePurchasesDialog;
            if (noRestorePurchasesDialog != null) {
                noRestorePurchasesDialog.dismiss();
            }
            galleryFragment.noRestorePurchasesDialog = null;
        } else if (Intrinsics.areEqual(state, NoRestorePurchasesDialogState.Opened.INSTANCE)) {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(galleryFragment.requireActivity(), R.style.HelpAndSettingsDialogStyle);
            dialogBuilder.setTitle(R.string.no_restore_purchases_dialog_title);
            dialogBuilder.setMessage(R.string.no_restore_purchases_dialog_message);
            // The OK button and the dismiss listener both call back into the fragment through
            // small listener objects built with it.
            dialogBuilder.setPositiveButton(R.string.OK, new GalleryButtonClickListener(galleryFragment, 5));
            dialogBuilder.setOnDismissListener(new GalleryDismissListener(galleryFragment, 3));
            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            // Stored after show so a later Closed state can dismiss it; an Opened state arriving
            // while one is stored replaces the reference without dismissing the older dialog.
            galleryFragment.noRestorePurchasesDialog = dialog;
        }
        return Unit.INSTANCE;
    }
}
