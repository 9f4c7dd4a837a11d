/*
 * Turns an AudioFilter into an AudioFilterThumbModel that carries a display title, a drawable
 * resource id and the filter object itself. The constructor stores a ResourceManager. For every
 * built-in filter type, toThumbModel resolves the title by casting that manager to StringResolver.
 * A UserFilter takes its title from its own name instead. Any filter type outside the checked list
 * makes the call throw.
 */
package audio.thumb;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;

import app.audio.effects2.AudioFilterThumbModel;

import app.presentation.StringResolver;

import result.ResourceManager;

public final class AudioFilterThumbModelMapper {
    /**
     * Source of localized titles, read on every toThumbModel call; it is final, so it cannot be
     * swapped after construction.
     */
    public final ResourceManager resourceManager;

    /**
     * Rejects a null manager at once, so a missing dependency fails when the mapper is built
     * rather than at the first mapping.
     */
    public AudioFilterThumbModelMapper(ResourceManager resourceManager) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        this.resourceManager = resourceManager;
    }

    /**
     * Tests the runtime type of the filter against a fixed chain of subtypes and returns the model
     * for the first match, so an object matching two listed subtypes would take the earlier
     * branch. For example, a Delay filter yields the delay title string, R.drawable.audio_delay
     * and the same Delay object as the third argument.
     */
    public final AudioFilterThumbModel toThumbModel(AudioFilter what) {
        Intrinsics.checkNotNullParameter(what, "what");
        // Only the first branch reads this flag; the remaining checks use instanceof inline in the
        // else-if chain.
        boolean isConfiguration = what instanceof AudioFilter.Configuration;
        // Every built-in branch casts this manager to StringResolver; if the injected
        // ResourceManager does not implement that interface, the call fails with
        // ClassCastException.
        ResourceManager resourceManager = this.resourceManager;
        AudioFilterThumbModel model;
        if (isConfiguration) {
            // Configuration, Volume and Pan have no dedicated artwork and share the placeholder
            // drawable, so they differ only by title.
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__configuration), R.drawable.ic_place_holder, what);
        } else if (what instanceof AudioFilter.Volume) {
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__volume_title), R.drawable.ic_place_holder, what);
        } else if (what instanceof AudioFilter.Pan) {
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__pan), R.drawable.ic_place_holder, what);
        } else if (what instanceof AudioFilter.BandPass) {
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__bandpass), R.drawable.audio_band_pass, what);
        } else if (what instanceof AudioFilter.Delay) {
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__delay), R.drawable.audio_delay, what);
        } else if (what instanceof AudioFilter.Distortion) {
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__distortion), R.drawable.audio_distortion, what);
        } else if (what instanceof AudioFilter.DynamicsProcessor) {
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__dynamics_processor), R.drawable.audio_dynamics_processor, what);
        } else if (what instanceof AudioFilter.HighPass) {
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__highpass), R.drawable.audio_high_pass, what);
        } else if (what instanceof AudioFilter.HighShelf) {
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__highshelf), R.drawable.audio_high_shelf, what);
        } else if (what instanceof AudioFilter.LowPass) {
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__lowpass), R.drawable.audio_low_pass, what);
        } else if (what instanceof AudioFilter.LowShelf) {
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__lowshelf), R.drawable.audio_low_shelf, what);
        } else if (what instanceof AudioFilter.NBandEQ) {
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__nband_eq), R.drawable.audio_nband_eq, what);
        } else if (what instanceof AudioFilter.GraphicEQ) {
            // GraphicEQ reuses the NBandEQ drawable, so both show the same icon and are told apart
            // only by their titles.
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__graphic_eq), R.drawable.audio_nband_eq, what);
        } else if (what instanceof AudioFilter.Pitch) {
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__pitch), R.drawable.audio_new_pitch, what);
        } else if (what instanceof AudioFilter.ParametricEQ) {
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__parametric_eq), R.drawable.audio_parametric_eq, what);
        } else if (what instanceof AudioFilter.Limiter) {
            model = new AudioFilterThumbModel(((StringResolver) resourceManager).getString(R.string.audio_filter__limiter), R.drawable.audio_peak_limiter, what);
        } else {
            // A filter that matches no branch above and is not a UserFilter has no mapping, so an
            // unhandled subtype surfaces as an exception on its first call instead of producing a
            // partial thumb.
            if (!(what instanceof AudioFilter.UserFilter)) {
                throw new IllegalStateException("Mapping error, there is no satisfactory AudioFilterThumbModel for such AudioFilter");
            }
            // A user filter supplies its own name, so no string resource is looked up here, and it
            // gets the generic effect drawable.
            model = new AudioFilterThumbModel(((AudioFilter.UserFilter) what).getName(), R.drawable.audio_effect, what);
        }
        return model;
    }
}
