/*
 * One-argument callback that shows the file name of a title asset in the fragment's time text,
 * formatted with the preview_media_name string resource.
 */
package app.player.ui2;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.MediaAsset;

import app.ui.binding.ImagePreviewBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewNameUpdater extends Lambda implements Function1 {
    public final TitlePreviewFragment fragment;

    public PreviewNameUpdater(TitlePreviewFragment titlePreviewFragment) {
        super(1);
        this.fragment = titlePreviewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaAsset.Title title = (MediaAsset.Title) obj;
        // A null title leaves the text unchanged, and Unit is returned in both cases.
        if (title != null) {
            TitlePreviewFragment titlePreviewFragment = this.fragment;
            ViewBinding binding = titlePreviewFragment.binding;
            // Throws NullPointerException if the fragment's view binding is gone, so this may only
            // run while the fragment's view exists.
            Intrinsics.checkNotNull(binding);
            ((ImagePreviewBinding) binding).timeText.setText(titlePreviewFragment.getString(R.string.preview_media_name, title.getTitleModel().getFileName()));
        }
        return Unit.INSTANCE;
    }
}
