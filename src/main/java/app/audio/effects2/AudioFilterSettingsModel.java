/*
 * Describes one audio filter's settings section: its title, flags for removal, for enabling and
 * for which icons show, the current and preset filters, and whether key points exist. Eight fields
 * are final; isExpandedBeforeUpdate alone can be reassigned after construction. New values come
 * from copy$default, or from copyWith, which forwards to it; it reads a bit mask to pick, per
 * field, the source's value or a default. equals, hashCode and toString cover all nine fields, and
 * the nested Switch class carries one switch row of the filters screen.
 */
package app.audio.effects2;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;

public final class AudioFilterSettingsModel {
    public final AudioFilter audioFilter;
    public final boolean hasKeyPoints;
    public final boolean isEnableIconVisible;
    public final boolean isEnabled;
    /**
     * This is the one non-final field, and equals and hashCode both read it, so changing it on a
     * model already held in a HashSet or used as a HashMap key leaves the model filed under its
     * old hash.
     */
    public boolean isExpandedBeforeUpdate;
    public final boolean isRemovable;
    public final boolean isResetIconVisible;
    public final AudioFilter presetFilter;
    public final String title;


    /**
     * Only title is null-checked here, and audioFilter and presetFilter are not, yet hashCode
     * calls hashCode on both, so both must be non-null for a model to be hashed.
     */
    public AudioFilterSettingsModel(String title, boolean isRemovable, boolean isEnabled, boolean isEnableIconVisible, boolean isResetIconVisible, boolean isExpandedBeforeUpdate, AudioFilter audioFilter, AudioFilter presetFilter, boolean hasKeyPoints) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.isRemovable = isRemovable;
        this.isEnabled = isEnabled;
        this.isEnableIconVisible = isEnableIconVisible;
        this.isResetIconVisible = isResetIconVisible;
        this.isExpandedBeforeUpdate = isExpandedBeforeUpdate;
        this.audioFilter = audioFilter;
        this.presetFilter = presetFilter;
        this.hasKeyPoints = hasKeyPoints;
    }

    // Each set bit of mask keeps the source's value; cleared bits take null/false, except audioFilter which takes the argument.
    public static AudioFilterSettingsModel copy$default(AudioFilterSettingsModel audioFilterSettingsModel, AudioFilter audioFilter, int mask) {
        String title;
        boolean isRemovable;
        boolean isEnabled;
        boolean isEnableIconVisible;
        boolean isResetIconVisible;
        boolean isExpandedBeforeUpdate;
        AudioFilter newAudioFilter;
        AudioFilter presetFilter;
        boolean hasKeyPoints;
        // A bit must be set to keep a value. Mask 511 keeps all nine source values and ignores the
        // audioFilter argument, while mask 447 (511 without bit 64) keeps everything else and
        // takes the argument as the new filter.
        if ((mask & 1) != 0) {
            title = audioFilterSettingsModel.title;
        } else {
            title = null;
        }
        if ((mask & 2) != 0) {
            isRemovable = audioFilterSettingsModel.isRemovable;
        } else {
            isRemovable = false;
        }
        if ((mask & 4) != 0) {
            isEnabled = audioFilterSettingsModel.isEnabled;
        } else {
            isEnabled = false;
        }
        if ((mask & 8) != 0) {
            isEnableIconVisible = audioFilterSettingsModel.isEnableIconVisible;
        } else {
            isEnableIconVisible = false;
        }
        if ((mask & 16) != 0) {
            isResetIconVisible = audioFilterSettingsModel.isResetIconVisible;
        } else {
            isResetIconVisible = false;
        }
        if ((mask & 32) != 0) {
            isExpandedBeforeUpdate = audioFilterSettingsModel.isExpandedBeforeUpdate;
        } else {
            isExpandedBeforeUpdate = false;
        }
        if ((mask & 64) != 0) {
            newAudioFilter = audioFilterSettingsModel.audioFilter;
        } else {
            newAudioFilter = audioFilter;
        }
        if ((mask & 128) != 0) {
            presetFilter = audioFilterSettingsModel.presetFilter;
        } else {
            presetFilter = null;
        }
        if ((mask & 256) != 0) {
            hasKeyPoints = audioFilterSettingsModel.hasKeyPoints;
        } else {
            hasKeyPoints = false;
        }
        // When mask is 0 no field of the source is read above, so this call is where a null source
        // fails.
        audioFilterSettingsModel.getClass();
        // These checks throw when bit 1 or bit 128 is cleared, because title or presetFilter then
        // became null, and they also throw when the chosen filter is null; bits 1 and 128 must
        // therefore always be set.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(newAudioFilter, "audioFilter");
        Intrinsics.checkNotNullParameter(presetFilter, "presetFilter");
        return new AudioFilterSettingsModel(title, isRemovable, isEnabled, isEnableIconVisible, isResetIconVisible, isExpandedBeforeUpdate, newAudioFilter, presetFilter, hasKeyPoints);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioFilterSettingsModel)) {
            return false;
        }
        AudioFilterSettingsModel audioFilterSettingsModel = (AudioFilterSettingsModel) obj;
        // areEqual compares null-safely with equals, so titles match by content, not by identity.
        if (!Intrinsics.areEqual(this.title, audioFilterSettingsModel.title)) {
            return false;
        }
        if (this.isRemovable != audioFilterSettingsModel.isRemovable || this.isEnabled != audioFilterSettingsModel.isEnabled || this.isEnableIconVisible != audioFilterSettingsModel.isEnableIconVisible || this.isResetIconVisible != audioFilterSettingsModel.isResetIconVisible || this.isExpandedBeforeUpdate != audioFilterSettingsModel.isExpandedBeforeUpdate || !Intrinsics.areEqual(this.audioFilter, audioFilterSettingsModel.audioFilter) || !Intrinsics.areEqual(this.presetFilter, audioFilterSettingsModel.presetFilter) || this.hasKeyPoints != audioFilterSettingsModel.hasKeyPoints) {
            return false;
        }
        return true;
    }

    public final AudioFilter getAudioFilter() {
        return this.audioFilter;
    }

    public final boolean getHasKeyPoints() {
        return this.hasKeyPoints;
    }

    public final AudioFilter getPresetFilter() {
        return this.presetFilter;
    }

    public final String getTitle() {
        return this.title;
    }

    public int hashCode() {
        // Each field is added and the running total multiplied by 31, with booleans counting as 1
        // or 0; isEnabled is multiplied by 31 six times before the end, so setting it alone adds
        // 31^6 = 887,503,681 to the hash.
        int result = this.title.hashCode() * 31;
        result = (result + (this.isRemovable ? 1 : 0)) * 31;
        result = (result + (this.isEnabled ? 1 : 0)) * 31;
        result = (result + (this.isEnableIconVisible ? 1 : 0)) * 31;
        result = (result + (this.isResetIconVisible ? 1 : 0)) * 31;
        result = (result + (this.isExpandedBeforeUpdate ? 1 : 0)) * 31;
        return ((((result + this.audioFilter.hashCode()) * 31) + this.presetFilter.hashCode()) * 31) + (this.hasKeyPoints ? 1 : 0);
    }

    public final boolean isEnableIconVisible() {
        return this.isEnableIconVisible;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final boolean isRemovable() {
        return this.isRemovable;
    }

    public final boolean isResetIconVisible() {
        return this.isResetIconVisible;
    }

    public String toString() {
        // The field labels follow constructor order from title to hasKeyPoints, and a closing
        // parenthesis is passed last.
        boolean isExpandedBeforeUpdate = this.isExpandedBeforeUpdate;
        StringBuilder builder = new StringBuilder("AudioFilterSettingsModel(title=");
        builder.append(this.title);
        builder.append(", isRemovable=");
        builder.append(this.isRemovable);
        builder.append(", isEnabled=");
        builder.append(this.isEnabled);
        builder.append(", isEnableIconVisible=");
        builder.append(this.isEnableIconVisible);
        builder.append(", isResetIconVisible=");
        g6_2.A(builder, this.isResetIconVisible, ", isExpandedBeforeUpdate=", isExpandedBeforeUpdate, ", audioFilter=");
        return g6_2.l(builder.append(this.audioFilter).append(", presetFilter=").append(this.presetFilter).append(", hasKeyPoints="), this.hasKeyPoints, ")");
    }

    /** The name the audio filter screen calls [copy$default] by. */
    public static AudioFilterSettingsModel copyWith(AudioFilterSettingsModel audioFilterSettingsModel, AudioFilter audioFilter, int mask) {
        // It takes the same mask as copy$default, so the same bits must be set.
        return copy$default(audioFilterSettingsModel, audioFilter, mask);
    }

    /**
     * A switch row of the audio filters screen for one section ([option]) with its title and its
     * checked and enabled flags.
     */
    public static final class Switch {
        public final app.audio.filters.AudioFilterOption option;
        public final String title;
        public final boolean isChecked;
        public final boolean isEnabled;

        /**
         * Unlike the outer class, Switch checks nothing for null and overrides neither equals nor
         * hashCode, so two rows with identical values are unequal and hash as different keys.
         */
        public Switch(app.audio.filters.AudioFilterOption option, String title, boolean isChecked, boolean isEnabled) {
            this.option = option;
            this.title = title;
            this.isChecked = isChecked;
            this.isEnabled = isEnabled;
        }
    }
}
