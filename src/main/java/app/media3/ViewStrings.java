/*
 * Looks up localized strings for import search, gallery item counts and the audio, clip, media,
 * image, video and project info windows. Each method casts the held ResourceManager to
 * StringResolver and requests a fixed R.string resource. It uses getFormattedString when the text
 * takes arguments and getString otherwise. The manager is also exposed through getResourceManager
 * for the ResourceRepository contract.
 */
package app.media3;

import com.luma_touch.lumafusion.edu.R;
import result.ResourceManager;
import app.repository.ResourceRepository;
import app.presentation.StringResolver;

public final class ViewStrings implements ResourceRepository {
    /**
     * The manager must also implement StringResolver; every lookup casts it and throws
     * ClassCastException otherwise.
     */
    public final ResourceManager manager;

    @Override
    public ResourceManager getResourceManager() {
        return manager;
    }

    public ViewStrings(ResourceManager resourceManager) {
        super();
        this.manager = resourceManager;
    }

    public final String searchString(String query) {
        // query becomes the only format argument of the search string.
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
     * count arrives already as a String, so callers format the number before this lookup.
     */
    public final String itemsWithCountTitle(String count) {
        String title = ((StringResolver) this.manager).getFormattedString(R.string.gallery_items_with_count, count);
        return title;
    }

    /**
     * Resolves any resource id directly, for strings that have no dedicated method here.
     */
    public final String getString(int id) {
        return ((StringResolver) this.manager).getString(id);
    }

    public final String imageInfoWindowTitle() {
        return ((StringResolver) this.manager).getString(R.string.info_window_image);
    }

    public final String videoInfoWindowTitle() {
        return ((StringResolver) this.manager).getString(R.string.info_window_video);
    }

    public final String projectInfoWindowTitle() {
        return ((StringResolver) this.manager).getString(R.string.info_window_project);
    }

    public final String projectInfoWindowSdr() {
        return ((StringResolver) this.manager).getString(R.string.info_window_sdr);
    }

    /**
     * Arguments go in as clipsCount then tracksCount, so the resource's placeholders receive them
     * in that order.
     */
    public final String projectInfoWindowClipsCountInTracks(String clipsCount, String tracksCount) {
        return ((StringResolver) this.manager).getFormattedString(R.string.info_window_clips_in_tracks, clipsCount, tracksCount);
    }

    /**
     * The effects count arrives as a preformatted String, like the other count arguments here.
     */
    public final String projectInfoWindowAudioEffectsCount(String audioEffects) {
        return ((StringResolver) this.manager).getFormattedString(R.string.info_window_audio_effects_count, audioEffects);
    }

    public final String projectInfoWindowVideoEffectsCount(String videoEffects) {
        return ((StringResolver) this.manager).getFormattedString(R.string.info_window_video_effects_count, videoEffects);
    }

    public final String audioInfoWindowClips() {
        return ((StringResolver) this.manager).getString(R.string.info_window_clips);
    }

    public final String audioInfoWindowTracks() {
        return ((StringResolver) this.manager).getString(R.string.info_window_tracks);
    }

    public final String audioInfoWindowDuration() {
        return ((StringResolver) this.manager).getString(R.string.info_window_duration);
    }

    public final String audioInfoWindowStart() {
        return ((StringResolver) this.manager).getString(R.string.info_window_start);
    }

    public final String audioInfoWindowMainTrackStart() {
        return ((StringResolver) this.manager).getString(R.string.info_window_main_track_start);
    }

    public final String audioInfoWindowAllClipsStart() {
        return ((StringResolver) this.manager).getString(R.string.info_window_all_clips_start);
    }
}
