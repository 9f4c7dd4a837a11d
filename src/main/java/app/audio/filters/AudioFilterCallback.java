/*
 * Packs several two-argument callbacks for AudioFiltersFragment into one Lambda class, with
 * variant choosing what invoke does. Variants 0 to 3 turn two ints into one of four popup-window
 * objects for the view model's effect state; 4 changes one filter's flag inside the asset's filter
 * list; 5 and 6 update rename and name-edit state; 7 drives the rename preset window; 8 creates a
 * user preset; any other variant hands an ApplyFilterCoroutine for an index and name to l3.R0.
 * invoke casts its Object arguments per variant, passes them to the two helper methods or handles
 * them inline, and always returns Unit.
 */
package app.audio.filters;

import app.audio.effects2.AudioFilterSettingsModel;
import app.audio.effects2.AudioTrackId;
import app.audio.effects2.ChannelsType2;
import app.audio.effects2.DistortionPreset;
import app.audio.effects2.DynamicProcessorPreset;
import app.audio.filters2.ApplyFilterCoroutine;
import app.audio.filters2.AudioFilterHelper;
import app.audio.filters2.AudioFilterViewState;
import app.audio.filters2.AudioFiltersViewModel;

import kotlinx.coroutines.CoroutineDispatcher;
import app.videofilter2.ClosedFilterItemState;
import app.videofilter2.OpenedFilterItemState;
import app.videofilter2.OpenedNameEditState;
import app.videofilter2.RenameUserPresetState;
import app.presets2.RenamePresetWindow;
import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class AudioFilterCallback extends Lambda implements Function2 {
    // Selects which of the fragment's callbacks this instance performs.
    public final int variant;
    public final AudioFiltersFragment fragment;

    public AudioFilterCallback(AudioFiltersFragment fragment, int variant) {
        super(2);
        this.variant = variant;
        this.fragment = fragment;
    }

    /**
     * Variant picks the state class built from the two ints: 0 gives AudioTrackId, 1
     * ChannelsType2, 2 DistortionPreset and any other value DynamicProcessorPreset. These are the
     * same four types that PopupSortingRunnable casts the active popup window to before it shows
     * its selection list.
     */
    public final void updateFilterParams(int effectIdx, int filterParamIdx) {
        switch (this.variant) {
            case 0:
                ((AudioFiltersViewModel) this.fragment.getViewModel()).setAudioEffectState(new AudioTrackId(effectIdx, filterParamIdx));
                return;
            case 1:
                ((AudioFiltersViewModel) this.fragment.getViewModel()).setAudioEffectState(new ChannelsType2(effectIdx, filterParamIdx));
                return;
            case 2:
                ((AudioFiltersViewModel) this.fragment.getViewModel()).setAudioEffectState(new DistortionPreset(effectIdx, filterParamIdx));
                return;
            default:
                ((AudioFiltersViewModel) this.fragment.getViewModel()).setAudioEffectState(new DynamicProcessorPreset(effectIdx, filterParamIdx));
                return;
        }
    }

    /**
     * Serves the (index, name) variants. The switch's default sits between cases 5 and 7 but still
     * catches only variants other than 5, 7 and 8, which is where invoke's default branch lands.
     */
    public final void saveUserFilter(int idx, String userFilterName) {
        AudioFiltersFragment audioFiltersFragment;
        AudioFilterViewState audioFilterViewState;
        RenameUserPresetState renameUserPresetState2;
        int i = this.variant;
        switch (i) {
            case 5:
                Intrinsics.checkNotNullParameter(userFilterName, "name");
                audioFilterViewState = (AudioFilterViewState) ((AudioFiltersViewModel) this.fragment.getViewModel()).getCurrentValue();
                renameUserPresetState2 = audioFilterViewState.renameUserPresetState;
                // Only an already opened filter-item rename state takes the new index and name;
                // when the rename state is of any other kind the call does nothing.
                if (renameUserPresetState2 instanceof OpenedFilterItemState) {
                    ((AudioFiltersViewModel) this.fragment.getViewModel()).setDisplayModel(OpenedFilterItemState.copy$default((OpenedFilterItemState) renameUserPresetState2, idx, userFilterName, false, 10));
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(userFilterName, "userFilterName");
                AudioFiltersViewModel audioFiltersViewModel = (AudioFiltersViewModel) this.fragment.getViewModel();
                // The view model's lazily created dispatcher and its scope go to l3.R0 together
                // with a coroutine object carrying this index and name.
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) audioFiltersViewModel.lazyDispatcher.getValue();
                ApplyFilterCoroutine applyFilterCoroutine = new ApplyFilterCoroutine(audioFiltersViewModel, idx, userFilterName, null);
                l3.R0(audioFiltersViewModel.scope, dispatcher, null, applyFilterCoroutine, 2);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(userFilterName, "userFilterName");
                // This path works on the fragment's rename preset window directly, passing it a
                // closed state with the index and name, and does not touch the audio filters view
                // model.
                ClosedFilterItemState closedFilterItemState = new ClosedFilterItemState(idx, userFilterName);
                AudioFiltersFragment.Companion companion = AudioFiltersFragment.Companion;
                audioFiltersFragment = this.fragment;
                audioFiltersFragment.getRenamePresetWindow().applyState(closedFilterItemState);
                break;
            case 8:
                Intrinsics.checkNotNullParameter(userFilterName, "name");
                AudioFiltersFragment.Companion companion2 = AudioFiltersFragment.Companion;
                // Variant 8 goes to the user presets view model rather than the audio filters one.
                this.fragment.getUserPresetsViewModel().createItem(idx, userFilterName);
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        AudioFiltersFragment audioFiltersFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        // Cases 0 to 3 reuse updateFilterParams, and cases 5, 7, 8 and default reuse
        // saveUserFilter; both helpers switch on variant again, so only 4 and 6 are handled here.
        switch (i) {
            case 0:
                updateFilterParams(((Number) obj).intValue(), ((Number) obj2).intValue());
                return unit;
            case 1:
                updateFilterParams(((Number) obj).intValue(), ((Number) obj2).intValue());
                return unit;
            case 2:
                updateFilterParams(((Number) obj).intValue(), ((Number) obj2).intValue());
                return unit;
            case 3:
                updateFilterParams(((Number) obj).intValue(), ((Number) obj2).intValue());
                return unit;
            case 4:
                // Variant 4 expects a settings model and a Boolean; the model's audioFilter and
                // the boolean feed updateFilterExpanded for the current media asset.
                AudioFilterSettingsModel audioFilterSettingsModel = (AudioFilterSettingsModel) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(audioFilterSettingsModel, "audioFilterSettingsModel");
                AudioFiltersViewModel audioFiltersViewModel = (AudioFiltersViewModel) audioFiltersFragment.getViewModel();
                audioFiltersViewModel.getClass();
                MediaAsset mediaAsset = audioFiltersViewModel.getMediaAsset();
                AudioFilterHelper audioFilterHelper = audioFiltersViewModel.audioAssetHelper;
                audioFilterHelper.getClass();
                AudioFilter audioFilter = audioFilterSettingsModel.audioFilter;
                java.util.List changeFilterExpanded = AudioFilterHelper.updateFilterExpanded(audioFilter, mediaAsset, booleanValue);
                // The new list is built only to compare with the current assets, so when
                // areAssetListsEqual reports a match nothing is saved, applied or tracked.
                if (!audioFilterHelper.areAssetListsEqual(audioFiltersViewModel.getAudioFilterAssets(), changeFilterExpanded)) {
                    // On a change the list is rebuilt from a fresh getMediaAsset call, then saved,
                    // applied and tracked, in that order.
                    audioFiltersViewModel.saveAudioFilters(AudioFilterHelper.updateFilterExpanded(audioFilter, audioFiltersViewModel.getMediaAsset(), booleanValue));
                    audioFiltersViewModel.applyAudioFilterAssets();
                    audioFiltersViewModel.trackEvent("AudioFiltersViewModel::setAudioFilterEnabled");
                }
                return unit;
            case 5:
                saveUserFilter(((Number) obj).intValue(), (String) obj2);
                return unit;
            case 6:
                String str = (String) obj;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(str, "name");
                ((AudioFiltersViewModel) audioFiltersFragment.getViewModel()).setRangeModel(new OpenedNameEditState(str, 0, booleanValue2));
                return unit;
            case 7:
                saveUserFilter(((Number) obj).intValue(), (String) obj2);
                return unit;
            case 8:
                saveUserFilter(((Number) obj).intValue(), (String) obj2);
                return unit;
            default:
                saveUserFilter(((Number) obj).intValue(), (String) obj2);
                return unit;
        }
    }
}
