/*
 * Shows the editor's preview on a second display through an Android Presentation, inflating the
 * player_external_presentation layout when the dialog is created. onCreate looks up six child
 * views by ID, wraps them with the root in an ExternalPresentationBinding, stores that in binding
 * and sets the root as the content view. getBinding gives other code these views, so it must not
 * be called before onCreate has run.
 */
package app.editor.preview;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ExternalPresentationBinding;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.SpinnerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public abstract class ExternalPresentation extends Presentation {

    /**
     * Null until onCreate assigns it. Its declared type is the general ViewBinding, so callers
     * cast it to ExternalPresentationBinding to reach the views.
     */
    public ViewBinding binding;

    public ExternalPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    /**
     * Throws UninitializedPropertyAccessException naming binding if onCreate has not set it yet;
     * that helper always throws, so the throw null after it is never reached.
     */
    public final ViewBinding getBinding() {
        ViewBinding viewBindingHolder = this.binding;
        if (viewBindingHolder != null) {
            return viewBindingHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(getLayoutInflater(), "layoutInflater");
        // Casts this to ExternalPreviewPresentation, so onCreate works only in that subclass; in
        // any other subclass the cast throws ClassCastException. With a null parent, inflation
        // yields a detached tree whose root becomes the content view.
        View inflate = ((ExternalPreviewPresentation) this).getLayoutInflater().inflate(R.layout.player_external_presentation, null, false);
        // i7 holds the ID being looked up at each step, so a failed lookup is reported by name.
        // For example, if btnStepBack is absent, i7 holds R.id.btnStepBack and the exception
        // message ends with its resource name.
        int i7 = R.id.btnPlayPause;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnPlayPause);
        if (imageView != null) {
            i7 = R.id.btnStepBack;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnStepBack);
            if (imageView2 != null) {
                i7 = R.id.btnStepForward;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnStepForward);
                if (imageView3 != null) {
                    // The root is cast rather than looked up by ID; a layout with any other root
                    // type fails here with ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i7 = R.id.imagePreview;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imagePreview);
                    if (imageView4 != null) {
                        i7 = R.id.playerGlLayout;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.playerGlLayout);
                        if (frameLayout != null) {
                            i7 = R.id.spinnerProgressView;
                            SpinnerView spinnerView = (SpinnerView) ViewBindings.findChildViewById(inflate, R.id.spinnerProgressView);
                            if (spinnerView != null) {
                                this.binding = new ExternalPresentationBinding(constraintLayout, imageView, imageView2, imageView3, imageView4, frameLayout, spinnerView);
                                setContentView(getBinding().getRoot());
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i7);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
