package app.media3;

import com.luma_touch.lumafusion.edu.R;
import result.ResourceManager;
import app.repository.ResourceRepository;
import app.presentation.StringResolver;

/**
 * Resolves the localized view titles and search text through the ResourceManager, which must also
 * be a StringResolver or the casts fail.
 */
public final class ViewStrings implements ResourceRepository {
    public final ResourceManager manager;

    public ViewStrings(ResourceManager resourceManager) {
        super();
        this.manager = resourceManager;
    }

    /**
     * Inserts the query into the import search format string.
     */
    public final String searchString(String query) {
        return ((StringResolver) this.manager).getFormattedString(R.string.import__search_string, query);
    }

    public final String audioInfoWindowTitle() {
        return ((StringResolver) this.manager).getString(R.string.info_window_audio);
    }

    public final String clipInfoWindowTitle() {
        return ((StringResolver) this.manager).getString(R.string.info_window_clip);
    }

    public final String mediaInfoWindowTitle() {
        return ((StringResolver) this.manager).getString(R.string.info_window_media);
    }

    /**
     * The count is passed already formatted as text and inserted into the gallery title format
     * string.
     */
    public final String itemsWithCountTitle(String count) {
        String title = ((StringResolver) this.manager).getFormattedString(R.string.gallery_items_with_count, count);
        return title;
    }
}
