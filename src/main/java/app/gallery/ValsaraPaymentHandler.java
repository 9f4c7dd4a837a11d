/*
 * Shows or hides the subscription payment dialog of a GalleryFragment according to the state it
 * receives. An Opened state inflates the subscription layout and checks that every required child
 * view exists. It then builds and shows an AlertDialog, fills in the monthly and yearly offers,
 * wires each control to a fragment callback and stores the dialog in the fragment. A Closed state
 * dismisses the stored dialog and clears the reference; other states change nothing.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.export.files.DialogActionClickListener;
import app.export.files.DismissListener;
import app.export.files.LegalLinkClickListener;

import callbacks.SharedAction;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraPaymentWindowState;
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubscriptions;
import com.pelnodor.luma.ui.custom.valsara.ValsaraPaymentButton;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import kotlin.Unit;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import handlers.ClickCallback;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

public final class ValsaraPaymentHandler extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public ValsaraPaymentHandler(GalleryFragment galleryFragment) {
        super(1);
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object p) {
        final GalleryFragment galleryFragment = this.fragment;
        ValsaraPaymentWindowState state = (ValsaraPaymentWindowState) p;
        Intrinsics.checkNotNullParameter(state, "state");
        // This branch either returns after showing the dialog or throws, so the Closed check below
        // is reached only for other states.
        if (state instanceof ValsaraPaymentWindowState.Opened) {
            FragmentActivity activity = galleryFragment.requireActivity();
            ValsaraSubscriptions subs = ((ValsaraPaymentWindowState.Opened) state).getValsaraSubscriptions();
            // The four callbacks are created up front with the fragment and fixed codes, then
            // handed to the listeners below; the close callback serves both the close icon and the
            // dismiss listener.
            final GalleryFragmentAction onMonthlyClicked = new GalleryFragmentAction(galleryFragment, 21);
            final GalleryFragmentAction onYearlyClicked = new GalleryFragmentAction(galleryFragment, 22);
            final GalleryFragmentAction onRestoreClicked = new GalleryFragmentAction(galleryFragment, 23);
            final GalleryFragmentAction onClose = new GalleryFragmentAction(galleryFragment, 24);
            SharedAction onShown = SharedAction.PAYMENT_SHOWN;
            // Fails before any view is inflated if the state carries no subscriptions.
            Intrinsics.checkNotNullParameter(subs, "subs");
            // Records the resource id of the first missing view for the error message; the success
            // path returns before it is read.
            int i = 0;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Inflated without a parent, so the root gets no layout params from a container; it is
            // later cast to ScrollView, which the layout's root must be.
            View view = LayoutInflater.from(activity).inflate(R.layout.storyblocks_subscription_view, null, false);
            // Views are looked up in a fixed order and the first null one decides the error; e.g.
            // if the close icon and picture are found but spbMonthSub is missing, i becomes
            // R.id.spbMonthSub and the later views are never checked.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivValsaraPicture);
                if (imageView2 != null) {
                    ValsaraPaymentButton valsaraPaymentButton = (ValsaraPaymentButton) ViewBindings.findChildViewById(view, R.id.spbMonthSub);
                    if (valsaraPaymentButton != null) {
                        ValsaraPaymentButton valsaraPaymentButton2 = (ValsaraPaymentButton) ViewBindings.findChildViewById(view, R.id.spbYearSub);
                        if (valsaraPaymentButton2 != null) {
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvPaymentInfo);
                            if (textView != null) {
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrivacy);
                                if (textView2 != null) {
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRestorePurchases);
                                    if (textView3 != null) {
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvValsaraInfo);
                                        if (textView4 != null) {
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvValsaraTitle);
                                            if (textView5 != null) {
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTermOfUse);
                                                if (textView6 != null) {
                                                    builder.setView((ScrollView) view);
                                                    final AlertDialog dialog = builder.create();
                                                    // Every dismissal, including a touch outside allowed
                                                    // just below, goes to the close callback through
                                                    // DismissListener.
                                                    dialog.setOnDismissListener(new DismissListener(onClose, 2));
                                                    dialog.setCanceledOnTouchOutside(true);
                                                    dialog.show();
                                                    // The shown action runs only once the dialog is on
                                                    // screen, and only when every view was found.
                                                    onShown.invoke();
                                                    // Offers are filled in after show; the views already
                                                    // belong to the dialog, so the change still reaches
                                                    // the screen.
                                                    valsaraPaymentButton.setValsaraButtonInfo(subs.getMonthlySubscriptionInfo());
                                                    valsaraPaymentButton2.setValsaraButtonInfo(subs.getYearlySubscriptionInfo());
                                                    imageView.setOnClickListener(new DialogActionClickListener(onClose, 0));
                                                    valsaraPaymentButton.setOnValsaraButtonClicked(new ClickCallback(onMonthlyClicked, 1));
                                                    valsaraPaymentButton2.setOnValsaraButtonClicked(new ClickCallback(onYearlyClicked, 2));
                                                    // The terms and privacy texts share one listener
                                                    // class built with the activity and told apart by
                                                    // the second argument.
                                                    textView6.setOnClickListener(new LegalLinkClickListener(activity, 0));
                                                    textView2.setOnClickListener(new LegalLinkClickListener(activity, 1));
                                                    // The restore text gets its listener even when it is
                                                    // hidden below.
                                                    textView3.setOnClickListener(new DialogActionClickListener(onRestoreClicked, 1));
                                                    // Restoring purchases is not offered for the Galaxy Store build.
                                                    if (subs.isGalaxyStore()) {
                                                        textView3.setVisibility(View.GONE);
                                                    }
                                                    // getWindow may return null, so each window change
                                                    // is guarded; gravity 17 is Gravity.CENTER.
                                                    Window window = dialog.getWindow();
                                                    if (window != null) {
                                                        window.setGravity(17);
                                                    }
                                                    if (window != null) {
                                                        // Flag 2 is FLAG_DIM_BEHIND, so the area behind the
                                                        // dialog is not dimmed.
                                                        window.clearFlags(2);
                                                    }
                                                    // Kept so a Closed state can dismiss it; a second
                                                    // Opened state replaces the reference without
                                                    // dismissing the first dialog.
                                                    galleryFragment.paymentDialog = dialog;
                                                    return Unit.INSTANCE;
                                                } else {
                                                    i = R.id.tvTermOfUse;
                                                }
                                            } else {
                                                i = R.id.tvValsaraTitle;
                                            }
                                        } else {
                                            i = R.id.tvValsaraInfo;
                                        }
                                    } else {
                                        i = R.id.tvRestorePurchases;
                                    }
                                } else {
                                    i = R.id.tvPrivacy;
                                }
                            } else {
                                i = R.id.tvPaymentInfo;
                            }
                        } else {
                            i = R.id.spbYearSub;
                        }
                    } else {
                        i = R.id.spbMonthSub;
                    }
                } else {
                    i = R.id.ivValsaraPicture;
                }
            } else {
                i = R.id.ivClose;
            }
            // The dialog has not been created at this point, so nothing is shown; getResourceName
            // turns the recorded id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        if (Intrinsics.areEqual(state, ValsaraPaymentWindowState.Closed.INSTANCE)) {
            // The reference is cleared even when no dialog was stored.
            AlertDialog paymentDialog = galleryFragment.paymentDialog;
            if (paymentDialog != null) {
                paymentDialog.dismiss();
            }
            galleryFragment.paymentDialog = null;
        }
        return Unit.INSTANCE;
    }
}
