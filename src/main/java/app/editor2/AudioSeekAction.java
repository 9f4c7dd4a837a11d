/*
 * Callback that takes a numeric value and stores it as the insert audio level, but only when the
 * view model's current media asset is audio. The level is keyed by that asset and the trim view
 * model's media id.
 */
package app.editor2;

import com.pelnodor.luma.domain.entity.MediaAsset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AudioSeekAction extends Lambda implements Function1 {
    public final VideoPreviewFragment this$0;

    public AudioSeekAction(VideoPreviewFragment videoPreviewFragment) {
        super(1);
        this.this$0 = videoPreviewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        VideoPreviewFragment videoPreviewFragment = this.this$0;
        MediaAsset currentMediaAsset = ((PlayerViewModel) videoPreviewFragment.getViewModel()).getCurrentMediaAsset();
        // Any other asset type, null included, skips the update. For example, an audio asset with
        // input 1500 yields setInsertAudioLevel(asset, mediaId, 1500L).
        if (currentMediaAsset instanceof MediaAsset.Audio) {
            ((PlayerViewModel) videoPreviewFragment.getViewModel()).setInsertAudioLevel((MediaAsset.Audio) currentMediaAsset, videoPreviewFragment.getTrimViewModel().getMediaId(), longValue);
        }
        return Unit.INSTANCE;
    }
}
