package app.fontpicker;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.h1_2;

import app.title2.TitleAssetsManager;

/**
 * Every call to a builds a new FontPickerViewModel from the same two dependencies, whatever class
 * is asked for.
 */
public final class FontPickerViewModelFactory implements h1_2 {
    public final TitleAssetsManager titlesInteractor;
    public final CustomFontLoader           fontsMapper;

    public FontPickerViewModelFactory(
        final TitleAssetsManager titlesInteractor,
        final CustomFontLoader fontsMapper) {
        this.titlesInteractor   = titlesInteractor;
        this.fontsMapper        =fontsMapper;
    }

    @Override
    public final e1_2 a(final Class modelClass) {
        return new FontPickerViewModel(titlesInteractor, fontsMapper);
    }
}
