package app.gallery;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.domain.entity.gallery.RemoveFileLinkDialogState;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import com.google.gson.internal.r_2;

import app.settings2.DialogClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Reacts to the state of the remove-folder-link dialog. Opened builds and shows a new dialog;
 * Closed dismisses any shown dialog and clears the reference.
 */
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
        r_2.m(removeFileLinkDialogState, "state");
        GalleryFragment galleryFragment = this.fragment;
        if (removeFileLinkDialogState instanceof RemoveFileLinkDialogState.Opened) {
            RemoveFileLinkDialogState.Opened opened = (RemoveFileLinkDialogState.Opened) removeFileLinkDialogState;
            GalleryMediaModel.GalleryFolderModel folder = opened.getFolder();
            KProperty[] kPropertyArr = GalleryFragment.windowProperties;
            m6.b_2 builder = new m6.b_2(galleryFragment.requireActivity(), R.style.HelpAndSettingsDialogStyle);
            builder.y(R.string.remove_link_to_folder_title);
            builder.t(R.string.remove_link_to_folder_message);
            // The Remove button gets the folder taken from the Opened state, so the action applies
            // to that folder.
            builder.x(R.string.Remove, new DialogClickListener(5, galleryFragment, folder));
            builder.v(R.string.Cancel, new GalleryButtonClickListener(galleryFragment, 6));
            builder.w(new GalleryDismissListener(galleryFragment, 4));
            d.i_2 e = builder.e();
            e.show();
            // The reference is kept so a later Closed state can dismiss this dialog.
            galleryFragment.removeLinkDialog = e;
        } else if (r_2.e(removeFileLinkDialogState, RemoveFileLinkDialogState.Closed.INSTANCE)) {
            d.f0_2 dialog = galleryFragment.removeLinkDialog;
            if (dialog != null) {
                // Closed can arrive when no dialog is shown, so the null check skips the dismiss.
                dialog.dismiss();
            }
            galleryFragment.removeLinkDialog = null;
        }
        return Unit.INSTANCE;
    }
}
