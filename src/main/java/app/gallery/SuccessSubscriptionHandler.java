/*
 * Keeps the success-subscription alert in step with the state it is given. Opened builds and shows
 * an alert with a title, a message and an OK button, then stores it in the fragment's
 * subscriptionDialog. Closed tells the editor view model to dismiss its dialog, dismisses the
 * stored alert if there is one and clears the field. Any other state is ignored.
 */
package app.gallery;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.storyblocks.SuccessSubscriptionDialogState;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessSubscriptionHandler extends Lambda implements Function1 {
    public final GalleryFragment this$0;

    public SuccessSubscriptionHandler(GalleryFragment galleryFragment) {
        super(1);
        this.this$0 = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SuccessSubscriptionDialogState successSubscriptionDialogState2 = (SuccessSubscriptionDialogState) obj;
        Intrinsics.checkNotNullParameter(successSubscriptionDialogState2, "state");
        if (Intrinsics.areEqual(successSubscriptionDialogState2, SuccessSubscriptionDialogState.Closed.INSTANCE)) {
            KProperty[] galleryPropertyDelegateArr = GalleryFragment.windowProperties;
            this.this$0.getEditorViewModel().dismissDialog();
            AlertDialog deletePresetDialog = this.this$0.subscriptionDialog;
            // The null check lets Closed arrive when no alert was shown or the field was already
            // cleared.
            if (deletePresetDialog != null) {
                deletePresetDialog.dismiss();
            }
            // Clearing the reference leaves the field empty for the alert that the next Opened
            // state stores.
            this.this$0.subscriptionDialog = null;
        } else if (Intrinsics.areEqual(successSubscriptionDialogState2, SuccessSubscriptionDialogState.Opened.INSTANCE)) {
            KProperty[] galleryPropertyDelegateArr2 = GalleryFragment.windowProperties;
            MaterialAlertDialogBuilder m = new MaterialAlertDialogBuilder(this.this$0.requireActivity(), R.style.HelpAndSettingsDialogStyle);
            m.setTitle(R.string.success_valsara_subscription_title);
            m.setMessage(R.string.success_valsara_subscription_message);
            // The OK button and the dismiss listener both use code 0, which in each listener class
            // calls onPrimaryActionClicked.
            m.setPositiveButton(R.string.OK, new GalleryButtonClickListener(this.this$0, 0));
            m.setOnDismissListener(new GalleryDismissListener(this.this$0, 0));
            AlertDialog create = m.create();
            create.show();
            this.this$0.subscriptionDialog = create;
        }
        return Unit.INSTANCE;
    }
}
