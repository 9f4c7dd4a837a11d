package app.fontpicker;

import androidx.appcompat.widget.z2_2;

/**
 * Receives query text from the popup's SearchView. It keeps the popup so it can act on it.
 */
public final class SearchQueryListener implements z2_2 {

    public final FontPickerPopup fontPicker;

    public SearchQueryListener(
        final FontPickerPopup fontPicker) {
        this.fontPicker = fontPicker;
    }
}
