/*
 * Routes one edited effect of a captured asset to the video player behind the fragment's renderer,
 * choosing the effect kind by lambdaId. Ids 0 and 3 take an Audio and send
 * SetPlayerAudioEffectToPlayAsset through the player's action dispatcher. Id 2 takes a
 * Transformation and sends SetPlayerTransformationEffectToPlayAsset. Id 1 or any other id takes a
 * Video and calls setVideoEffect. The renderer and player are looked up on each invoke, so a
 * callback made before they exist works once they are set, and it does nothing while either is
 * null.
 */
package app.player3;

import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import app.player.SetPlayerAudioEffectToPlayAsset;
import app.player.SetPlayerTransformationEffectToPlayAsset;
import app.preview.RendererTextureView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import luma.media.Audio;
import luma.media.Transformation;
import luma.media.Video;
import player.VideoPlayer;
import kotlin.jvm.internal.Lambda;

// Pushes an edited effect of the asset to the renderer's player, selected by lambdaId.
public final class MediaAssetEditCallback extends Lambda implements Function1 {
    /**
     * Fixed at construction; it decides which type invoke casts its argument to, so passing the
     * wrong effect type for the id throws ClassCastException.
     */
    public final int lambdaId;
    public final PlayerFragment fragment;
    /**
     * Only its id is used; it is read again on every call and sent as the target of the effect.
     */
    public final MediaAsset asset;

    /**
     * super(1) gives the Kotlin Lambda an arity of one, matching Function1.
     */
    public MediaAssetEditCallback(PlayerFragment playerFragment, MediaAsset mediaAsset, int i) {
        super(1);
        this.lambdaId = i;
        this.fragment = playerFragment;
        this.asset = mediaAsset;
    }

    public final void applyAudio(Audio audio) {
        int lambdaId = this.lambdaId;
        MediaAsset asset = this.asset;
        PlayerFragment playerFragment = this.fragment;
        // Both branches run the same steps, so ids 0 and 3 send the audio identically.
        switch (lambdaId) {
            case 0:
                {
                    // A null renderer, or a renderer without playback, skips the send silently and
                    // reports no error.
                    RendererTextureView rendererTextureView = playerFragment.renderer;
                    if (rendererTextureView != null) {
                        int id = asset.getId();
                        VideoPlayer videoPlayer = rendererTextureView.playback;
                        if (videoPlayer != null) {
                            SetPlayerAudioEffectToPlayAsset action = new SetPlayerAudioEffectToPlayAsset(id, audio);
                            videoPlayer.actionDispatcher.send(action);
                        }
                    }
                    return;
                }
            default:
                {
                    RendererTextureView rendererTextureView = playerFragment.renderer;
                    if (rendererTextureView != null) {
                        int id = asset.getId();
                        VideoPlayer videoPlayer = rendererTextureView.playback;
                        if (videoPlayer != null) {
                            SetPlayerAudioEffectToPlayAsset action = new SetPlayerAudioEffectToPlayAsset(id, audio);
                            videoPlayer.actionDispatcher.send(action);
                        }
                    }
                    return;
                }
        }
    }

    public final void applyVideo(Video video) {
        int lambdaId = this.lambdaId;
        MediaAsset asset = this.asset;
        PlayerFragment playerFragment = this.fragment;
        // As in applyAudio, every id reaches the same setVideoEffect call.
        switch (lambdaId) {
            case 1:
                {
                    RendererTextureView rendererTextureView = playerFragment.renderer;
                    if (rendererTextureView != null) {
                        int id = asset.getId();
                        VideoPlayer videoPlayer = rendererTextureView.playback;
                        if (videoPlayer != null) {
                            // Video effects go through a direct player call instead of the action
                            // dispatcher used for audio and transformation.
                            videoPlayer.setVideoEffect(id, video);
                        }
                    }
                    return;
                }
            default:
                {
                    RendererTextureView rendererTextureView = playerFragment.renderer;
                    if (rendererTextureView != null) {
                        int id = asset.getId();
                        VideoPlayer videoPlayer = rendererTextureView.playback;
                        if (videoPlayer != null) {
                            videoPlayer.setVideoEffect(id, video);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns Unit, including those that skipped the send.
        Unit unit = Unit.INSTANCE;
        switch (lambdaId) {
            case 0:
                applyAudio((Audio) obj);
                return unit;
            case 1:
                applyVideo((Video) obj);
                return unit;
            case 2:
                {
                    Transformation transformation = (Transformation) obj;
                    RendererTextureView rendererTextureView = this.fragment.renderer;
                    if (rendererTextureView != null) {
                        int id = asset.getId();
                        VideoPlayer videoPlayer = rendererTextureView.playback;
                        if (videoPlayer != null) {
                            SetPlayerTransformationEffectToPlayAsset action = new SetPlayerTransformationEffectToPlayAsset(id, transformation);
                            videoPlayer.actionDispatcher.send(action);
                            // The renderer is signalled after the transformation is queued only
                            // when getPendingCount() returns 0; while work is pending, no signal
                            // is sent here.
                            if (videoPlayer.getPendingCount() == 0) {
                                videoPlayer.signalRenderer();
                            }
                        }
                    }
                    return unit;
                }
            case 3:
                applyAudio((Audio) obj);
                return unit;
            default:
                applyVideo((Video) obj);
                return unit;
        }
    }
}
