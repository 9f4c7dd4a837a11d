package app.fontpicker;

import androidx.appcompat.widget.SearchView;

/**
 * Receives query text from the popup's SearchView. It keeps the popup so it can act on it.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final FontPickerPopup fontPicker;

    public SearchQueryListener(
        final FontPickerPopup fontPicker) {
        this.fontPicker = fontPicker;
    }

    /** The popup filters nothing on submit: false leaves the event to the SearchView. */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /** The popup filters nothing while typing: false leaves the event to the SearchView. */
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
