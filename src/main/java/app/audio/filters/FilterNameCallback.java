/*
 * Bundles two three-argument callbacks for AudioFiltersFragment, chosen by variant. Variant 0
 * opens the fragment's user preset menu for a view, an index and a preset name. Any other variant
 * renames a preset by running the view model's renamePresetUseCase in its scope with
 * RenamePresetParams and a RenameUserFilterHandler, both built from the same index and new name.
 */
package app.audio.filters;

import android.view.View;
import app.audio.filters2.AudioFiltersViewModel;
import app.audio.filters2.RenameUserFilterHandler;

import preset.usecase.RenamePresetParams;
import app.presets2.UserPresetMenu;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import runtime.UseCase;
import kotlin.jvm.internal.Lambda;

public final class FilterNameCallback extends Lambda implements Function3 {
    // Selects which of the fragment's callbacks this instance performs.
    public final int variant;
    public final AudioFiltersFragment fragment;

    public FilterNameCallback(AudioFiltersFragment fragment, int variant) {
        super(3);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        AudioFiltersFragment audioFiltersFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                View view = (View) obj;
                int intValue = ((Number) obj2).intValue();
                String str = (String) obj3;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(str, "userFilterName");
                AudioFiltersFragment.Companion companion = AudioFiltersFragment.Companion;
                AudioFiltersFragment audioFiltersFragment2 = audioFiltersFragment;
                UserPresetMenu value = audioFiltersFragment2.getUserPresetMenu();
                int defaultIndex = UserPresetMenu.DEFAULT_INDEX;
                // The menu is anchored to the passed view and is always opened with false as its
                // last argument.
                value.show(view, intValue, str, false);
                return unit;
            default:
                int intValue2 = ((Number) obj).intValue();
                String str2 = (String) obj2;
                String str3 = (String) obj3;
                // oldName is only null-checked; the params and handler carry just the index and
                // the new name, so the rename is keyed by index.
                Intrinsics.checkNotNullParameter(str2, "oldName");
                Intrinsics.checkNotNullParameter(str3, "name");
                AudioFiltersViewModel audioFiltersViewModel = (AudioFiltersViewModel) audioFiltersFragment.getViewModel();
                RenamePresetParams renamePresetParams = new RenamePresetParams(intValue2, str3);
                RenameUserFilterHandler renameUserFilterHandler = new RenameUserFilterHandler(audioFiltersViewModel, intValue2, str3);
                UseCase.execute$default(audioFiltersViewModel.renamePresetUseCase, audioFiltersViewModel.scope, renamePresetParams, renameUserFilterHandler, 4);
                return unit;
        }
    }
}
