/*
 * Reacts to player effect actions by applying the stored effects of the selected assets again or
 * by refreshing their overlays. Each effect action keeps only the asset kinds it affects. It takes
 * the first matching effect from each asset's effect list and passes it back to PlayerViewModel
 * with a MediaAssetEditCallback coded 1 for video, 2 for transformation and 3 for audio. A title
 * action renders a bitmap for each title and places it on the renderer view. A proxy rendering
 * action replaces the video asset only when its original resolution is not larger than its current
 * one, and an action of any other type does nothing.
 */
package app.player3;

import android.graphics.Bitmap;

import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;

import java.util.ArrayList;
import java.util.List;

import app.player4.PlayerViewModel;
import app.preview.RendererTextureView;
import app.presets3.InvalidatePlayerAudioFilterEffects;
import app.presets3.InvalidatePlayerVeldaDexEffects;
import app.presets3.InvalidatePlayerTitles;
import app.presets3.InvalidatePlayerVideoEffects;
import app.presets3.PlayerEffectAction;
import app.presets3.StartAssetProxyRendering;
import kotlin.Unit;
import collections.ListUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerEventHandler extends Lambda implements Function1 {

    /**
     * Supplies the view model, context and renderer view on every call. requireContext throws if a
     * title action arrives while the fragment is detached.
     */
    public final PlayerFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        PlayerEffectAction playerEffectAction = (PlayerEffectAction) obj;
        boolean isVideoEffects = playerEffectAction instanceof InvalidatePlayerVideoEffects;
        PlayerFragment fragment = this.fragment;
        if (isVideoEffects) {
            Iterable selectedMediaAssets = ((InvalidatePlayerVideoEffects) playerEffectAction).selectedMediaAssets;
            // Only video, image and title assets are kept, so audio assets are skipped.
            ArrayList visualAssets = new ArrayList<>();
            for (Object item : selectedMediaAssets) {
                MediaAsset mediaAsset = (MediaAsset) item;
                if (mediaAsset instanceof MediaAsset.Video || mediaAsset instanceof MediaAsset.Image
                        || mediaAsset instanceof MediaAsset.Title) {
                    visualAssets.add(item);
                }
            }
            for (MediaAsset mediaAsset : (ArrayList<MediaAsset>) visualAssets) {
                Iterable effectList = mediaAsset.getEffectList();
                ArrayList videoEffects = new ArrayList<>();
                for (Object effect : effectList) {
                    if (effect instanceof Effect.Video) {
                        videoEffects.add(effect);
                    }
                }
                // Only the first Effect.Video in the list is used, later ones are ignored, and an
                // asset with none is skipped.
                Effect.Video video = (Effect.Video) ListUtils.firstOrNull(videoEffects);
                if (video != null) {
                    List<VideoFilterAsset> assets = video.getAssets();
                    // A new Effect.Video is built from the same filter list and passed on instead
                    // of the found instance. A null filter list skips the asset.
                    if (assets != null) {
                        ((PlayerViewModel) fragment.getViewModel()).applyVideoEffect(new Effect.Video(assets), mediaAsset, new MediaAssetEditCallback(fragment, mediaAsset, 1));
                    }
                }
            }
        } else if (playerEffectAction instanceof InvalidatePlayerTitles) {
            Iterable selectedMediaAssets = ((InvalidatePlayerTitles) playerEffectAction).selectedMediaAssets;
            ArrayList titles = new ArrayList<>();
            for (Object item : selectedMediaAssets) {
                // Only titles get an overlay bitmap, so every other asset type in the selection is
                // skipped.
                if (item instanceof MediaAsset.Title) {
                    titles.add(item);
                }
            }
            for (MediaAsset.Title title : (ArrayList<MediaAsset.Title>) titles) {
                Bitmap renderTitleBitmap = ((PlayerViewModel) fragment.getViewModel()).renderTitleBitmap(fragment.requireContext(), title.getTitleModel());
                // A null bitmap, or a renderer view that does not exist yet, leaves that title's
                // overlay as it was.
                if (renderTitleBitmap != null) {
                    RendererTextureView rendererTextureView = fragment.rendererView;
                    if (rendererTextureView != null) {
                        // The overlay is keyed by the title's id.
                        rendererTextureView.setOverlayBitmap(title.getId(), renderTitleBitmap);
                    }
                }
            }
        } else if (playerEffectAction instanceof InvalidatePlayerVeldaDexEffects) {
            Iterable selectedMediaAssets = ((InvalidatePlayerVeldaDexEffects) playerEffectAction).selectedMediaAssets;
            ArrayList visualAssets = new ArrayList<>();
            for (Object item : selectedMediaAssets) {
                MediaAsset mediaAsset = (MediaAsset) item;
                if (mediaAsset instanceof MediaAsset.Video || mediaAsset instanceof MediaAsset.Image
                        || mediaAsset instanceof MediaAsset.Title) {
                    visualAssets.add(item);
                }
            }
            for (MediaAsset mediaAsset : (ArrayList<MediaAsset>) visualAssets) {
                Iterable effectList = mediaAsset.getEffectList();
                ArrayList transformationEffects = new ArrayList<>();
                for (Object effect : effectList) {
                    if (effect instanceof Effect.Transformation) {
                        transformationEffects.add(effect);
                    }
                }
                // Unlike the video and audio branches, the transformation effect is passed on as
                // found, with no rebuild and no check on its contents.
                Effect.Transformation transformation = (Effect.Transformation) ListUtils.firstOrNull(transformationEffects);
                if (transformation != null) {
                    ((PlayerViewModel) fragment.getViewModel()).applyTransformationEffect(transformation, mediaAsset, new MediaAssetEditCallback(fragment, mediaAsset, 2));
                }
            }
        } else if (playerEffectAction instanceof InvalidatePlayerAudioFilterEffects) {
            Iterable selectedMediaAssets = ((InvalidatePlayerAudioFilterEffects) playerEffectAction).selectedMediaAssets;
            ArrayList audibleAssets = new ArrayList<>();
            for (Object item : selectedMediaAssets) {
                MediaAsset mediaAsset = (MediaAsset) item;
                // && binds tighter than ||, so this reads as (video and has audio) or audio. A
                // silent video is skipped and an audio asset always qualifies.
                if (mediaAsset instanceof MediaAsset.Video && mediaAsset.getHasAudio() || mediaAsset instanceof MediaAsset.Audio) {
                    audibleAssets.add(item);
                }
            }
            for (MediaAsset mediaAsset : (ArrayList<MediaAsset>) audibleAssets) {
                Iterable effectList = mediaAsset.getEffectList();
                ArrayList audioEffects = new ArrayList<>();
                for (Object effect : effectList) {
                    if (effect instanceof Effect.Audio) {
                        audioEffects.add(effect);
                    }
                }
                Effect.Audio audio = (Effect.Audio) ListUtils.firstOrNull(audioEffects);
                if (audio != null) {
                    List<AudioFilterAsset> assets = audio.getAssets();
                    // As with video, the effect is rebuilt from the same filter list with callback
                    // code 3. A null list skips the asset.
                    if (assets != null) {
                        ((PlayerViewModel) fragment.getViewModel()).applyAudioEffect(new Effect.Audio(assets), mediaAsset, new MediaAssetEditCallback(fragment, mediaAsset, 3));
                    }
                }
            }
        } else if (playerEffectAction instanceof StartAssetProxyRendering) {
            MediaAsset.Video videoAsset = ((StartAssetProxyRendering) playerEffectAction).videoAsset;
            int origResolutionWidth = videoAsset.getOrigResolutionWidth();
            // The pixel count is width times height in int arithmetic. For example, 1920x1080
            // gives 2073600.
            int origPixels = videoAsset.getOrigResolutionHeight() * origResolutionWidth;
            int assetWidth = videoAsset.getAssetWidth();
            // Replaces only when the original pixels do not exceed the asset pixels. For example,
            // a 1280x720 original (921600) against a 1920x1080 asset (2073600) is replaced, while
            // a 3840x2160 original (8294400) against the same asset is not.
            if (origPixels <= videoAsset.getAssetHeight() * assetWidth) {
                ((PlayerViewModel) fragment.getViewModel()).replaceVideoAsset(videoAsset, true);
            }
        }
        // Unit is the value this Function1 returns.
        return Unit.INSTANCE;
    }

    public PlayerEventHandler(PlayerFragment playerFragment) {
        // Arity 1 for the Lambda base, matching the single action argument.
        super(1);
        this.fragment = playerFragment;
    }
}
