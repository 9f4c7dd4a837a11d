/*
 * Glide target that puts a loaded bitmap into the presentation's imagePreview and then hides the
 * spinner. A recycled bitmap is not shown, but the spinner is still hidden.
 */
package app.editor.preview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.ui.binding.ExternalPresentationBinding;

import com.bumptech.glide.request.target.CustomTarget;

public final class PreviewBitmapTarget extends CustomTarget {

    public final ExternalPreviewPresentation owner;

    public PreviewBitmapTarget(ExternalPreviewPresentation externalPreviewPresentation) {
        this.owner = externalPreviewPresentation;
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        if (!bitmap.isRecycled()) {
            ((ExternalPresentationBinding) this.owner.getBinding()).imagePreview.setImageBitmap(bitmap);
        }

        this.owner.setSpinnerVisible(false);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        ((ExternalPresentationBinding) this.owner.getBinding()).imagePreview.setImageDrawable(drawable);
        // When Glide clears the load, the placeholder drawable it passes replaces the image, and
        // the spinner is hidden here too.
        this.owner.setSpinnerVisible(false);
    }
}
