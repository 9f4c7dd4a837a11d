/*
 * One Function1 lambda type serves seven kinds of view-state callbacks for a GarvaToFragment,
 * chosen by switchIndex at construction. Each invoke casts its argument to the type its branch
 * expects (GraphicType, Float, GarvaToType, List, MediaAsset or Boolean). It then writes the
 * result straight into the fragment's GarvaToBindingImpl views, reading owner.binding again on
 * every call. applyHeightFraction serves both height branches and switches on the same index a
 * second time to pick the window. Every branch returns Unit.INSTANCE, as Kotlin callers of
 * Function1 expect.
 */
package app.garvato;

import android.view.View;

import app.clip.GarvaToType;
import app.clip.GarvaToViewModel;
import app.clip.GraphicType;
import app.databinding.GarvaToBindingImpl;
import app.recording.RecordedAudioImporter;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.MediaAsset;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class GarvaToBinding extends Lambda implements Function1 {
    /**
     * Fixed branch selector: 0 is the graphic type, 1 the equalizer height, 2 the oscillogram
     * height, 3 the editor type, 4 the time level points and 5 the media asset; any other value is
     * the solo/hide flag. An argument of the wrong type for the chosen branch throws
     * ClassCastException in invoke.
     */
    public final int switchIndex;
    /**
     * Fragment whose binding, view models and scheduler the branches use; binding is cast to
     * GarvaToBindingImpl and dereferenced, so it must be non-null whenever invoke runs.
     */
    public final GarvaToFragment owner;

    public GarvaToBinding(final GarvaToFragment garvaToFragment, final int switchIndex) {
        super(1);
        this.switchIndex = switchIndex;
        this.owner = garvaToFragment;
    }

    /**
     * Only index 1 targets the equalizer window; every other index, 2 included, falls through to
     * the oscillogram window. A null fraction is passed on unchanged.
     */
    public final void applyHeightFraction(final Float fraction) {
        switch (this.switchIndex) {
            case 1: {
                final Object binding = this.owner.binding;
                ((GarvaToBindingImpl) binding).audioEqualizerWindowView.setHeightFraction(fraction);
                return;
            }
            default: {
                final Object binding = this.owner.binding;
                ((GarvaToBindingImpl) binding).oscillogramWindowView.setHeightFraction(fraction);
                return;
            }
        }
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.switchIndex) {
            // The oscillogram window is shown only for AUDIO_OSCILLOGRAM and the equalizer window
            // only for AUDIO_EQUALIZER, so any other GraphicType, or null, hides both.
            case 0: {
                final GraphicType graphicType = (GraphicType) o;
                final Object binding = this.owner.binding;
                final View oscillogramWindowView = ((GarvaToBindingImpl) binding).oscillogramWindowView;
                oscillogramWindowView.setVisibility(graphicType == GraphicType.AUDIO_OSCILLOGRAM ? View.VISIBLE : View.GONE);
                final Object binding2 = this.owner.binding;
                final View audioEqualizerWindowView = ((GarvaToBindingImpl) binding2).audioEqualizerWindowView;
                audioEqualizerWindowView.setVisibility(graphicType == GraphicType.AUDIO_EQUALIZER ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            // Trace: an instance built with index 1 receives 0.4f, and applyHeightFraction,
            // switching on index 1 again, sets 0.4f on the equalizer window.
            case 1: {
                this.applyHeightFraction((Float) o);
                return Unit.INSTANCE;
            }
            // With index 2 the same call reaches the default branch of applyHeightFraction and
            // sizes the oscillogram window instead.
            case 2: {
                this.applyHeightFraction((Float) o);
                return Unit.INSTANCE;
            }
            case 3: {
                final GarvaToType garvaToType = (GarvaToType) o;
                final GarvaToFragment fragment = this.owner;
                final int n = GarvaToFragment.defaultMode;
                // Selecting an editor clears the project selection and unselects all five editor
                // buttons first, so at most one button is selected after the switch below.
                fragment.getProjectViewModel().setSelection(null);
                ((GarvaToBindingImpl) fragment.binding).ivVideoEffects.setSelected(false);
                ((GarvaToBindingImpl) fragment.binding).ivAudioEffects.setSelected(false);
                ((GarvaToBindingImpl) fragment.binding).ivSortFrameRate.setSelected(false);
                ((GarvaToBindingImpl) fragment.binding).ivVeldaDex.setSelected(false);
                ((GarvaToBindingImpl) fragment.binding).ivTitlesSettings.setSelected(false);
                // Any type not listed here leaves all five buttons unselected.
                switch (garvaToType) {
                    case VeldaDex:
                        ((GarvaToBindingImpl) fragment.binding).ivVeldaDex.setSelected(true);
                        break;
                    case SortFrameRate:
                        ((GarvaToBindingImpl) fragment.binding).ivSortFrameRate.setSelected(true);
                        break;
                    case TitleSettings:
                        ((GarvaToBindingImpl) fragment.binding).ivTitlesSettings.setSelected(true);
                        break;
                    case AudioEffects:
                        ((GarvaToBindingImpl) fragment.binding).ivAudioEffects.setSelected(true);
                        break;
                    case VideoEffects:
                        ((GarvaToBindingImpl) fragment.binding).ivVideoEffects.setSelected(true);
                        break;
                    default:
                        break;
                }
                // The tooltip and the delayed task are skipped when the fragment has no binding,
                // but the button updates above have already run by then.
                if (fragment.hasBinding()) {
                    final View tooltipView = ((GarvaToBindingImpl) fragment.binding).tooltipView;
                    if (tooltipView != null) {
                        // The tooltip is shown only for the title settings and frame fit editors
                        tooltipView.setVisibility(garvaToType == GarvaToType.TitleSettings
                                || garvaToType == GarvaToType.VeldaDex ? View.VISIBLE : View.GONE);
                    }
                    final View tooltipView2 = ((GarvaToBindingImpl) fragment.binding).tooltipView;
                    if (tooltipView2 != null) {
                        // Only VeldaDex and TitleSettings get a resource string; every other type
                        // clears the tooltip text with an empty string.
                        String string;
                        switch (garvaToType) {
                            case VeldaDex:
                                string = fragment.requireContext().getString(R.string.tooltip_clip_editor_veldadex);
                                break;
                            case TitleSettings:
                                string = fragment.requireContext().getString(R.string.tooltip_clip_editor_title_settings);
                                break;
                            default:
                                string = "";
                                break;
                        }
                        tooltipView2.setTooltipText(string);
                    }
                    // The scheduled task captures the fragment and this selection's type, and it
                    // is scheduled only when a binding exists.
                    fragment.scheduleDelayed(150L, new RecordedAudioImporter(7, fragment, garvaToType));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final List list = (List) o;
                // A non-empty list replaces the points before the marker is shown; an empty list
                // only hides the marker and never calls setTimeLevelPoints.
                if (!list.isEmpty()) {
                    ((GarvaToBindingImpl) this.owner.binding).oscillogramWindowView.setTimeLevelPoints(list);
                    ((GarvaToBindingImpl) this.owner.binding).oscillogramWindowView.setMarkerLevelVisible(true);
                } else {
                    ((GarvaToBindingImpl) this.owner.binding).oscillogramWindowView.setMarkerLevelVisible(false);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final MediaAsset asset = (MediaAsset) o;
                // A negative track level takes priority over the asset type: it shows the audio
                // effects and sort frame rate buttons for any asset, even one that would otherwise
                // throw below. Otherwise, for example, a Video without audio shows video effects,
                // sort frame rate and VeldaDex; an Audio asset shows the same pair as a negative
                // level; an Image shows only video effects and VeldaDex; and a Title adds titles
                // settings and both layer buttons to the Image set.
                if (((GarvaToViewModel) this.owner.getViewModel()).getTrackLevel() < 0) {
                    ((GarvaToBindingImpl) this.owner.binding).ivVideoEffects.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).ivAudioEffects.setVisibility(View.VISIBLE);
                    ((GarvaToBindingImpl) this.owner.binding).ivSortFrameRate.setVisibility(View.VISIBLE);
                    ((GarvaToBindingImpl) this.owner.binding).ivVeldaDex.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).ivTitlesSettings.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).btnLayerOrder.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).btnLayerPosition.setVisibility(View.GONE);
                }
                else if (asset instanceof MediaAsset.Video) {
                    ((GarvaToBindingImpl) this.owner.binding).ivVideoEffects.setVisibility(View.VISIBLE);
                    ((GarvaToBindingImpl) this.owner.binding).ivAudioEffects.setVisibility(asset.getHasAudio() ? View.VISIBLE : View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).ivSortFrameRate.setVisibility(View.VISIBLE);
                    ((GarvaToBindingImpl) this.owner.binding).ivVeldaDex.setVisibility(View.VISIBLE);
                    ((GarvaToBindingImpl) this.owner.binding).ivTitlesSettings.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).btnLayerOrder.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).btnLayerPosition.setVisibility(View.GONE);
                }
                else if (asset instanceof MediaAsset.Audio) {
                    ((GarvaToBindingImpl) this.owner.binding).ivVideoEffects.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).ivAudioEffects.setVisibility(View.VISIBLE);
                    ((GarvaToBindingImpl) this.owner.binding).ivSortFrameRate.setVisibility(View.VISIBLE);
                    ((GarvaToBindingImpl) this.owner.binding).ivVeldaDex.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).ivTitlesSettings.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).btnLayerOrder.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).btnLayerPosition.setVisibility(View.GONE);
                }
                else if (asset instanceof MediaAsset.Image) {
                    ((GarvaToBindingImpl) this.owner.binding).ivVideoEffects.setVisibility(View.VISIBLE);
                    ((GarvaToBindingImpl) this.owner.binding).ivAudioEffects.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).ivSortFrameRate.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).ivVeldaDex.setVisibility(View.VISIBLE);
                    ((GarvaToBindingImpl) this.owner.binding).ivTitlesSettings.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).btnLayerOrder.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).btnLayerPosition.setVisibility(View.GONE);
                }
                else if (asset instanceof MediaAsset.Title) {
                    ((GarvaToBindingImpl) this.owner.binding).ivVideoEffects.setVisibility(View.VISIBLE);
                    ((GarvaToBindingImpl) this.owner.binding).ivAudioEffects.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).ivSortFrameRate.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).ivVeldaDex.setVisibility(View.VISIBLE);
                    ((GarvaToBindingImpl) this.owner.binding).ivTitlesSettings.setVisibility(View.VISIBLE);
                    ((GarvaToBindingImpl) this.owner.binding).btnLayerOrder.setVisibility(View.VISIBLE);
                    ((GarvaToBindingImpl) this.owner.binding).btnLayerPosition.setVisibility(View.VISIBLE);
                }
                else if (!(asset instanceof MediaAsset.Blank)) {
                    // A Blank asset leaves every button as the previous call set it; any other
                    // type, null included when the track level is not negative, throws here.
                    throw new IllegalStateException("Illegal MediaAsset type=" + asset);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Only false has an effect, hiding all four solo and hide buttons; true leaves
                // them as they are, so nothing here shows them again.
                if (!(Boolean) o) {
                    ((GarvaToBindingImpl) this.owner.binding).btnVideoSolo.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).btnVideoHide.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).btnAudioSolo.setVisibility(View.GONE);
                    ((GarvaToBindingImpl) this.owner.binding).btnAudioHide.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
