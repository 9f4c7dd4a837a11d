/*
 * ViewModelProvider factory that keeps a TitleAssetsManager and a CustomFontLoader and passes them
 * to a new FontPickerViewModel on every create call.
 */
package app.fontpicker;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.title2.TitleAssetsManager;

public final class FontPickerViewModelFactory implements ViewModelProvider.Factory {
    public final TitleAssetsManager titlesInteractor;
    public final CustomFontLoader           fontsMapper;

    public FontPickerViewModelFactory(
        final TitleAssetsManager titlesInteractor,
        final CustomFontLoader fontsMapper) {
        this.titlesInteractor   = titlesInteractor;
        this.fontsMapper        =fontsMapper;
    }

    @Override
    public final ViewModel create(final Class modelClass) {
        // modelClass is never checked, so any requested class yields a FontPickerViewModel.
        return new FontPickerViewModel(titlesInteractor, fontsMapper);
    }
}
