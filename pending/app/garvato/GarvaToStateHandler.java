package app.garvato;

import app.clip.LastGarvaToTypes;
import app.databinding.GarvaToBindingImpl;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Consumers of the fragment's own state keys (effectListGroup); kind picks the key the instance
 * was registered for, and invoke gets that key's new value.
 */
public final class GarvaToStateHandler extends Lambda implements Function1 {
    public final int kind;
    public final GarvaToFragment fragment;

    public GarvaToStateHandler(GarvaToFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        GarvaToFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // ChromaKeyColorKey: the chosen chroma key colour tints the pipette button
                if (value instanceof Integer) {
                    ((GarvaToBindingImpl) fragment.binding).btnKeyMask.setColorFilter((Integer) value);
                } else {
                    ((GarvaToBindingImpl) fragment.binding).btnKeyMask.clearColorFilter();
                }
                return Unit.INSTANCE;
            case 1:
                // GraphicTypeKey: shows the oscillogram or the equalizer window
                return new GarvaToBinding(fragment, 0).invoke(value);
            case 2: {
                // LastGarvaToTypesKey: reopens the panel last used for the selected asset
                LastGarvaToTypes lastTypes = (LastGarvaToTypes) value;
                if (lastTypes != null) {
                    fragment.updateSoloHideButtons();
                }
                return Unit.INSTANCE;
            }
            case 3:
                // GarvaToTypeKey: selects the toolbar icon of the open panel
                return new GarvaToBinding(fragment, 3).invoke(value);
            case 4:
                // SelectedAssetKey
                return new GarvaToBinding(fragment, 5).invoke(value);
            case 5: {
                // EffectListKey: the key-point marks on the effect buttons follow the effect list
                java.util.List effects = (java.util.List) value;
                boolean transform = false, video = false, audio = false;
                for (Object effect : effects) {
                    if (effect instanceof Effect.Transformation) {
                        for (Object asset : ((Effect.Transformation) effect).getAssets()) {
                            transform |= ((VeldaDexAsset) asset).isEffectPoint();
                        }
                    } else if (effect instanceof Effect.Video) {
                        for (Object asset : ((Effect.Video) effect).getAssets()) {
                            video |= ((VideoFilterAsset) asset).isEffectPoint();
                        }
                    } else if (effect instanceof Effect.Audio) {
                        for (Object asset : ((Effect.Audio) effect).getAssets()) {
                            audio |= ((AudioFilterAsset) asset).isEffectPoint();
                        }
                    }
                }
                GarvaToBindingImpl binding = (GarvaToBindingImpl) fragment.binding;
                binding.ivVeldaDex.setHasKeyPoints(transform);
                binding.ivVideoEffects.setHasKeyPoints(video);
                binding.ivAudioEffects.setHasKeyPoints(audio);
                return Unit.INSTANCE;
            }
            case 6:
            default:
                // ResumedKey: the oscillogram follows playback only while the fragment is resumed
                if (Boolean.TRUE.equals(value)) {
                    fragment.updateOscillogramOwner();
                }
                return Unit.INSTANCE;
        }
    }
}
