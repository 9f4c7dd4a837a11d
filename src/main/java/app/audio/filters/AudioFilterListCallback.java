/*
 * Groups three one-argument callbacks for AudioFiltersFragment, chosen by variant. Variant 0
 * forwards a non-null info message's title and text to the activity and then clears it from the
 * view state, so a later emission of that state is skipped by the null check. Variant 1 restores
 * the list scroll position after a settings-list update. Any other variant refreshes the presets
 * adapter from the view model's type-filtered list.
 */
package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import app.audio.filters2.AudioFiltersViewModel;
import app.fragment.FragmentCompanion;
import app.model.InfoMessage;
import app.viewmodel.StateViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class AudioFilterListCallback extends Lambda implements Function1 {
    // Selects which of the fragment's callbacks this instance performs.
    public final int variant;
    public final AudioFiltersFragment fragment;

    public AudioFilterListCallback(AudioFiltersFragment fragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    public final void onFilterListChanged(List list) {
        int i = this.variant;
        AudioFiltersFragment audioFiltersFragment = this.fragment;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(list, "audioFilterSettingsModelList");
                // While the view state's isUserUpdating flag is set, the scroll position is left
                // alone; the list argument itself is only null-checked.
                if (!((AudioFilterViewState) ((AudioFiltersViewModel) audioFiltersFragment.getViewModel()).getCurrentValue()).isUserUpdating) {
                    AudioFiltersFragment.restoreScrollPosition(audioFiltersFragment);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(list, "audioFilterModelList");
                // The passed list is only null-checked; the adapter is given the view model's
                // getFilterListByType result instead.
                audioFiltersFragment.getPresetsAdapter().submitList(((AudioFiltersViewModel) audioFiltersFragment.getViewModel()).getFilterListByType());
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        AudioFiltersFragment audioFiltersFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                InfoMessage infoMessage = (InfoMessage) obj;
                // A null message leaves the view state unchanged and sends nothing.
                if (infoMessage != null) {
                    FragmentCompanion companion = AudioFiltersFragment.Companion;
                    audioFiltersFragment.sendToActivity(infoMessage.title, infoMessage.message);
                    StateViewModel stateViewModel = (AudioFiltersViewModel) audioFiltersFragment.getViewModel();
                    // Copies the current state with the info message cleared.
                    stateViewModel.setState(AudioFilterViewState.copy$default((AudioFilterViewState) stateViewModel.getCurrentValue(), false, null, null, null, null, null, null, null, null, 0L, null,
                            false, null, false, null, null, false, null, null, 0, 0, null, null, null, null, null,
                            null, null, null, 2147483643));
                }
                return unit;
            case 1:
                onFilterListChanged((List) obj);
                return unit;
            default:
                onFilterListChanged((List) obj);
                return unit;
        }
    }
}
