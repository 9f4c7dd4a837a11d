package app.garvato;

import android.view.View;

import app.clip.TrackSoloMode;
import app.databinding.GarvaToBindingImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One Function1 for the fragment's diff-group consumers and its view-model observers; kind picks
 * the key or the view model this instance was registered for.
 */
public final class GarvaToCallback extends Lambda implements Function1 {
    public final int kind;
    public final GarvaToFragment fragment;

    public GarvaToCallback(GarvaToFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        GarvaToFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // AudioLevelsKey: the oscillogram shows the new time levels
                List points = (List) value;
                if (points != null && !points.isEmpty()) {
                    ((GarvaToBindingImpl) fragment.binding).oscillogramWindowView.setTimeLevelPoints(points);
                }
                return Unit.INSTANCE;
            }
            case 1:  // ColorKey
            case 2:  // OpacityKey
            case 4:  // SpeedRateKey
            case 5:  // FrameRateKey
            case 14: // PositionKey
            case 15: // ScaleKey
            case 16: // RotationKey
            case 17: // CropKey
            case 18: // TitleLayersKey
            case 21: // VideoFilterKey
            case 22: // AudioFilterKey
            case 23: // FilterPresetKey
            case 24: // FilterKeyPointsKey
                // A changed value of the open editor marks the clip as being edited
                fragment.getGarvaToViewModel().setEditing(true);
                return Unit.INSTANCE;
            case 6:
                // tooltip state
                fragment.updateTooltipAnchors();
                return Unit.INSTANCE;
            case 7:
                // storyline state: the track solo/hide buttons follow the tracks
                fragment.updateSoloHideButtons();
                return Unit.INSTANCE;
            case 8:
                // player state
                fragment.audioGroup.dispatch(value);
                fragment.speedGroup.dispatch(value);
                return Unit.INSTANCE;
            case 9:
            case 10:
                // video filters and audio filters state
                fragment.filterGroup.dispatch(value);
                return Unit.INSTANCE;
            case 11:
                // frame fit (transformation) effects state
                fragment.transformGroup.dispatch(value);
                return Unit.INSTANCE;
            case 12:
                // title editor state
                fragment.titleGroup.dispatch(value);
                fragment.colorGroup.dispatch(value);
                fragment.layerGroup.dispatch(value);
                return Unit.INSTANCE;
            case 13:
                // title editor events
                fragment.onEvent(value);
                return Unit.INSTANCE;
            case 19:
                // LayerOrderKey
                ((GarvaToBindingImpl) fragment.binding).btnLayerOrder.setSelected(Boolean.TRUE.equals(value));
                return Unit.INSTANCE;
            case 20:
                // LayerPositionKey
                ((GarvaToBindingImpl) fragment.binding).btnLayerPosition.setSelected(Boolean.TRUE.equals(value));
                return Unit.INSTANCE;
            case 25:
                // SoloHideKey
                fragment.updateSoloHideButtons();
                return Unit.INSTANCE;
            case 26: {
                // VideoSoloModeKey
                GarvaToBindingImpl binding = (GarvaToBindingImpl) fragment.binding;
                binding.btnVideoSolo.setSelected(value == TrackSoloMode.Solo);
                binding.btnVideoHide.setSelected(value == TrackSoloMode.Hide);
                return Unit.INSTANCE;
            }
            case 27: {
                // AudioSoloModeKey
                GarvaToBindingImpl binding = (GarvaToBindingImpl) fragment.binding;
                binding.btnAudioSolo.setSelected(value == TrackSoloMode.Solo);
                binding.btnAudioHide.setSelected(value == TrackSoloMode.Hide);
                return Unit.INSTANCE;
            }
            case 28:
                // KeyFramesModeKey: the key mask button is offered only outside key frames mode
                ((GarvaToBindingImpl) fragment.binding).btnKeyMask.setVisibility(Boolean.TRUE.equals(value) ? View.GONE : View.VISIBLE);
                return Unit.INSTANCE;
            case 29:
            default:
                // MarkersModeKey: leaving markers mode drops the player's marker list
                if (!Boolean.TRUE.equals(value)) {
                    fragment.playerViewModel.setMarkerList(null);
                }
                return Unit.INSTANCE;
        }
    }
}
