/*
 * Sets grid span sizes for three fragments, with kind choosing how owner is read. Section headers
 * fill the whole row, spanCount cells wide, and every other item takes one cell. Kind 0 checks the
 * presets dialog adapter's list for a SectionItem, and kind 1 checks the title settings adapter
 * for app.title.SectionItem. Any other kind asks the video filters settings controller whether the
 * item view type is 1.
 */
package app.presets.dialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.titles.TitleSettingsFragment;


import app.effect.ui.VideoFiltersFragment;

import kotlin.reflect.KProperty;



import app.presets.ui.SectionItem;

public final class PresetSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * owner must be the fragment class that matches kind, or the cast in getSpanSize throws
     * ClassCastException.
     */
    public final int kind;
    public final int spanCount;
    public final Fragment owner;

    public PresetSpanSizeLookup(Fragment owner, int spanCount, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        Fragment fragment = this.owner;
        int spanCount = this.spanCount;
        switch (kind) {
            case 0:
                PresetsDialogFragment presetsFragment = (PresetsDialogFragment) fragment;
                int companionId = PresetsDialogFragment.COMPANION_ID;
                // With spanCount 3, a SectionItem at position 0 returns 3 and fills its row, while
                // the presets after it return 1, three to a row. A position outside the current
                // list makes get throw.
                return presetsFragment.getPresetsAdapter().getCurrentList().get(position) instanceof SectionItem ? spanCount : 1;
            case 1:
                TitleSettingsFragment titleFragment = (TitleSettingsFragment) fragment;
                KProperty[] galleryPropertyDelegateArr = TitleSettingsFragment.windowProperties;
                // This check uses app.title.SectionItem, a different class from the presets
                // SectionItem imported above.
                return titleFragment.getTitleAdapter().getCurrentList().get(position) instanceof app.title.SectionItem ? spanCount : 1;
            default:
                VideoFiltersFragment filtersFragment = (VideoFiltersFragment) fragment;
                VideoFiltersFragment.Companion companion = VideoFiltersFragment.Companion;
                // View type 1 is the only full-width case here; every other type takes one cell.
                return filtersFragment.getSettingsController().getItemViewType(position) == 1 ? spanCount : 1;
        }
    }
}
