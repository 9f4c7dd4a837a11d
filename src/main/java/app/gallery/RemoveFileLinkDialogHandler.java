/*
 * Keeps the remove-folder-link confirmation dialog in step with a RemoveFileLinkDialogState. An
 * Opened state builds, shows and stores a dialog for the folder in that state. The Closed state
 * dismisses the stored dialog, if there is one, and clears the field. The fragment's
 * removeLinkDialog field is shared between the two branches, so Closed can dismiss only a dialog
 * stored by an earlier Opened call.
 */
package app.gallery;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.domain.entity.gallery.RemoveFileLinkDialogState;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import kotlin.jvm.internal.Intrinsics;

import app.settings2.DialogClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class RemoveFileLinkDialogHandler extends Lambda implements Function1 
{
    public final GalleryFragment fragment;

    public RemoveFileLinkDialogHandler(GalleryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        RemoveFileLinkDialogState removeFileLinkDialogState = (RemoveFileLinkDialogState) obj;
        // A null state fails here instead of silently passing both type checks.
        Intrinsics.checkNotNullParameter(removeFileLinkDialogState, "state");
        GalleryFragment galleryFragment = this.fragment;
        if (removeFileLinkDialogState instanceof RemoveFileLinkDialogState.Opened) {
            RemoveFileLinkDialogState.Opened opened = (RemoveFileLinkDialogState.Opened) removeFileLinkDialogState;
            GalleryMediaModel.GalleryFolderModel folder = opened.getFolder();
            KProperty[] kPropertyArr = GalleryFragment.windowProperties;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(galleryFragment.requireActivity(), R.style.HelpAndSettingsDialogStyle);
            builder.setTitle(R.string.remove_link_to_folder_title);
            builder.setMessage(R.string.remove_link_to_folder_message);
            // The positive button carries the folder from this state, so the removal acts on the
            // folder shown when the dialog opened.
            builder.setPositiveButton(R.string.Remove, new DialogClickListener(5, galleryFragment, folder));
            builder.setNegativeButton(R.string.Cancel, new GalleryButtonClickListener(galleryFragment, 6));
            // Android calls the dismiss listener however the dialog is closed, including through
            // the buttons.
            builder.setOnDismissListener(new GalleryDismissListener(galleryFragment, 4));
            AlertDialog e = builder.create();
            e.show();
            // Stored after show so that the Closed branch can later dismiss this same dialog.
            galleryFragment.removeLinkDialog = e;
        } else if (Intrinsics.areEqual(removeFileLinkDialogState, RemoveFileLinkDialogState.Closed.INSTANCE)) {
            AppCompatDialog dialog = galleryFragment.removeLinkDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            galleryFragment.removeLinkDialog = null;
        }
        // Any state that is neither Opened nor Closed leaves the dialog and the field as they are.
        return Unit.INSTANCE;
    }
}
