/*
 * Supplies one of three values on demand for a SpeedFragment, chosen by kind. Kind 0 hands back
 * the fragment's view model factory. Kind 1 builds the reverse-progress AlertDialog around the
 * fragment's ReverseDialogBinding. Kind 2 inflates the dialog layout and wraps its views in that
 * binding. A cancel of the dialog is routed to ReverseDialogCancelListener in mode 0, which turns
 * reversing off in the speed view model.
 */
package app.player.reverse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ReverseDialogBinding;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.PieProgressView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

import app.settings2.DialogButtonClickListener;

public final class ReverseVideoDialogProvider extends Lambda implements Function0 {
    public final int kind;
    public final SpeedFragment fragment;

    public ReverseVideoDialogProvider(SpeedFragment speedFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = speedFragment;
    }

    @Override
    public final Object invoke() {
        final SpeedFragment owner = this.fragment;
        switch (this.kind) {
            case 0:
                return owner.getViewModelFactory();
            case 1:
                // The dialog's content is the binding's root view, and its tvCancel gets the click
                // handler below.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(owner.requireContext());
                alertDialogBuilder.setView(((ReverseDialogBinding) owner.reverseDialogBinding.getValue()).getRoot());
                AlertDialog alertDialogEasyEddit = alertDialogBuilder.create();
                // Mode 0 of the listener expects a SpeedFragment owner, which this always is.
                alertDialogEasyEddit.setOnCancelListener(new ReverseDialogCancelListener(owner, 0));
                // Taps outside the dialog do not dismiss it; other cancels, such as the back
                // button, still reach the cancel listener.
                alertDialogEasyEddit.setCanceledOnTouchOutside(false);
                ((ReverseDialogBinding) owner.reverseDialogBinding.getValue()).tvCancel.setOnClickListener(new DialogButtonClickListener(alertDialogEasyEddit, 3));
                return alertDialogEasyEddit;
            default:
                // Inflated with no parent and not attached, so the root stands alone and can
                // become the dialog's view.
                View view = owner.getLayoutInflater().inflate(R.layout.dialog_reversing_video, null, false);
                // i tracks the ID being checked, so the error below names the first required view
                // that is missing.
                int i = R.id.ppProgress;
                PieProgressView ppProgress = (PieProgressView) ViewBindings.findChildViewById(view, R.id.ppProgress);
                if (ppProgress != null) {
                    i = R.id.tvCancel;
                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                    if (tvCancel != null) {
                        i = R.id.tvProgress;
                        TextView tvProgress = (TextView) ViewBindings.findChildViewById(view, R.id.tvProgress);
                        if (tvProgress != null) {
                            i = R.id.tvSubTitle;
                            // tvSubTitle and tvTitle must be present but are not kept in the
                            // binding.
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSubTitle) != null) {
                                i = R.id.tvTitle;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                    // The layout root must be a LinearLayout, or the cast throws
                                    // ClassCastException.
                                    return new ReverseDialogBinding((LinearLayout) view, ppProgress, tvCancel, tvProgress);
                                }
                            }
                        }
                    }
                }
                // Android resource names have the form package:type/entry, which makes the missing
                // view easy to find.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
