/*
 * Callback that receives a Transformation for the media asset captured at construction. It sends a
 * SetPlayerTransformationEffectToPlayAsset command with that asset's id and the effect to the
 * renderer view's video player. It then signals the renderer when the player's pending count is
 * zero. If the fragment has no renderer view, or the view has no player, the effect is dropped and
 * only Unit is returned.
 */
package app.player3;

import app.player.SetPlayerTransformationEffectToPlayAsset;
import app.preview.RendererTextureView;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import player.VideoPlayer;
import luma.media.Transformation;

public final class TransformationAppliedCallback extends Lambda implements Function1 {
    public final PlayerFragment fragment;
    public final MediaAsset asset;

    public TransformationAppliedCallback(PlayerFragment playerFragment, MediaAsset mediaAsset) {
        super(1);
        this.fragment = playerFragment;
        this.asset = mediaAsset;
    }

    @Override
    public final Object invoke(Object obj) {
        Transformation effect = (Transformation) obj;
        // Throws on a null transformation before any player access.
        Intrinsics.checkNotNullParameter(effect, "it");
        RendererTextureView rendererView = this.fragment.rendererView;
        if (rendererView != null) {
            // The id comes from the captured asset, not from the effect, so the callback must be
            // built with the asset the effect was made for.
            int id = this.asset.getId();
            VideoPlayer videoPlayer = rendererView.playback;
            if (videoPlayer != null) {
                SetPlayerTransformationEffectToPlayAsset command = new SetPlayerTransformationEffectToPlayAsset(id, effect);
                videoPlayer.actionDispatcher.send(command);
                // Kick the player when it is not already running
                if (videoPlayer.getPendingCount() == 0) {
                    videoPlayer.signalRenderer();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
