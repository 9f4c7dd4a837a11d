/*
 * One-argument function that writes the given image's name into the preview's timeText view,
 * formatted through the preview_media_name string resource with the name as its argument. A null
 * image leaves the text as it was. Every call returns Unit, whatever the argument.
 */
package app.player.ui;

import android.widget.TextView;

import com.luma_touch.lumafusion.edu.R;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;

import app.ui.binding.ImagePreviewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class PreviewNameLambda extends Lambda implements Function1 {
    public final ImagePreviewFragment fragment;

    public PreviewNameLambda(ImagePreviewFragment imagePreviewFragment) {
        super(1);
        this.fragment = imagePreviewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaAsset.Image image = (MediaAsset.Image) obj;
        if (image != null) {
            ImagePreviewFragment imagePreviewFragment = this.fragment;
            ViewBinding viewBindingHolder = imagePreviewFragment.binding;
            // The fragment's binding must exist when this runs, which ties the call to the
            // lifetime of the fragment's view; otherwise checkNotNull throws.
            Intrinsics.checkNotNull(viewBindingHolder);
            TextView textView = ((ImagePreviewBinding) viewBindingHolder).timeText;
            int i = R.string.preview_media_name;
            String name = image.getName();
            textView.setText(imagePreviewFragment.getString(i, name));
        }
        return Unit.INSTANCE;
    }
}
