/*
 * Runs a gallery view model action when a dialog is dismissed, chosen by the code given at
 * construction: 0 primary, 1 secondary, 2 leave select mode, 3 delete, and anything else neutral.
 * GalleryButtonClickListener numbers the same calls 0, 2, 4, 5 and default, so a code only has
 * meaning together with the listener class it is passed to.
 */
package app.gallery;

import android.content.DialogInterface;

import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final GalleryFragment fragment;

    public GalleryDismissListener(GalleryFragment galleryFragment, int i) {
        this.action = i;
        this.fragment = galleryFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        KProperty[] galleryPropertyDelegateArr;
        switch (this.action) {
            case 0:
                GalleryFragment galleryFragment = this.fragment;
                galleryPropertyDelegateArr = GalleryFragment.windowProperties;
                // Throws on a null fragment, and each branch repeats this check before calling the
                // view model.
                Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                ((GalleryViewModel) galleryFragment.getViewModel()).onPrimaryActionClicked();
                return;
            case 1:
                GalleryFragment galleryFragment2 = this.fragment;
                galleryPropertyDelegateArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(galleryFragment2, "this$0");
                ((GalleryViewModel) galleryFragment2.getViewModel()).onSecondaryActionClicked();
                return;
            case 2:
                GalleryFragment galleryFragment3 = this.fragment;
                galleryPropertyDelegateArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(galleryFragment3, "this$0");
                ((GalleryViewModel) galleryFragment3.getViewModel()).setSelectMode(false);
                return;
            case 3:
                GalleryFragment galleryFragment4 = this.fragment;
                galleryPropertyDelegateArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(galleryFragment4, "this$0");
                ((GalleryViewModel) galleryFragment4.getViewModel()).onDeleteClicked();
                return;
            default:
                GalleryFragment galleryFragment5 = this.fragment;
                galleryPropertyDelegateArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(galleryFragment5, "this$0");
                ((GalleryViewModel) galleryFragment5.getViewModel()).onNeutralActionClicked();
                return;
        }
    }
}
