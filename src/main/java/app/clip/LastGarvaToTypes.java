/*
 * Holds one GarvaToType for each of four clip kinds (video, image, audio and title) as an
 * immutable value. Construction rejects nulls, copy$default builds a changed copy from a bit mask,
 * and equals, hashCode and toString all cover the same four fields. Callers read the public final
 * fields directly, and any change means building a new instance.
 */
package app.clip;

import kotlin.jvm.internal.Intrinsics;

public final class LastGarvaToTypes {
    public final GarvaToType audioGarvaToType;
    public final GarvaToType imageGarvaToType;
    public final GarvaToType titleGarvaToType;
    public final GarvaToType videoGarvaToType;

    public LastGarvaToTypes() {
        // Video and image clips both start on VeldaDex, audio on AudioEffects and titles on
        // TitleSettings.
        this(GarvaToType.VeldaDex, GarvaToType.VeldaDex, GarvaToType.AudioEffects, GarvaToType.TitleSettings);
    }

    /**
     * Intrinsics.checkNotNullParameter throws on a null for any kind before anything is stored.
     * Because these final fields are set only here, they are never null, so hashCode can call
     * hashCode on each of them without a check.
     */
    public LastGarvaToTypes(GarvaToType videoGarvaToType, GarvaToType imageGarvaToType, GarvaToType audioGarvaToType, GarvaToType titleGarvaToType) {
        Intrinsics.checkNotNullParameter(videoGarvaToType, "videoGarvaToType");
        Intrinsics.checkNotNullParameter(imageGarvaToType, "imageGarvaToType");
        Intrinsics.checkNotNullParameter(audioGarvaToType, "audioGarvaToType");
        Intrinsics.checkNotNullParameter(titleGarvaToType, "titleGarvaToType");
        this.videoGarvaToType = videoGarvaToType;
        this.imageGarvaToType = imageGarvaToType;
        this.audioGarvaToType = audioGarvaToType;
        this.titleGarvaToType = titleGarvaToType;
    }

    // Each set bit in i takes the matching value from lastGarvaToTypes instead of the argument.
    public static LastGarvaToTypes copy$default(LastGarvaToTypes lastGarvaToTypes, GarvaToType garvaToType, GarvaToType garvaToType2, GarvaToType garvaToType3, GarvaToType garvaToType4, int i) {
        // Bit 1 is video, 2 is image, 4 is audio and 8 is title. For example, i = 13 (1 + 4 + 8)
        // keeps the source's video, audio and title types and takes only garvaToType2 as the new
        // image type. With i = 0, all four arguments are used as given.
        if ((i & 1) != 0) {
            garvaToType = lastGarvaToTypes.videoGarvaToType;
        }
        if ((i & 2) != 0) {
            garvaToType2 = lastGarvaToTypes.imageGarvaToType;
        }
        if ((i & 4) != 0) {
            garvaToType3 = lastGarvaToTypes.audioGarvaToType;
        }
        if ((i & 8) != 0) {
            garvaToType4 = lastGarvaToTypes.titleGarvaToType;
        }
        // getClass() on a null source throws a NullPointerException, so a null lastGarvaToTypes
        // fails here even when i is 0 and no field was read from it.
        lastGarvaToTypes.getClass();
        // An unmasked argument that is null fails here under the same parameter names the
        // constructor uses.
        Intrinsics.checkNotNullParameter(garvaToType, "videoGarvaToType");
        Intrinsics.checkNotNullParameter(garvaToType2, "imageGarvaToType");
        Intrinsics.checkNotNullParameter(garvaToType3, "audioGarvaToType");
        Intrinsics.checkNotNullParameter(garvaToType4, "titleGarvaToType");
        return new LastGarvaToTypes(garvaToType, garvaToType2, garvaToType3, garvaToType4);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true, and null or any other class is never equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastGarvaToTypes)) {
            return false;
        }
        LastGarvaToTypes lastGarvaToTypes = (LastGarvaToTypes) obj;
        // Reference comparison works here because GarvaToType values are compared by identity.
        if (this.videoGarvaToType != lastGarvaToTypes.videoGarvaToType || this.imageGarvaToType != lastGarvaToTypes.imageGarvaToType || this.audioGarvaToType != lastGarvaToTypes.audioGarvaToType || this.titleGarvaToType != lastGarvaToTypes.titleGarvaToType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes in video, image, audio, title order with the multiply-by-31
        // scheme. Since equals compares exactly these four fields, equal instances get equal
        // hashes.
        return (((((this.videoGarvaToType.hashCode() * 31) + this.imageGarvaToType.hashCode()) * 31) + this.audioGarvaToType.hashCode()) * 31) + this.titleGarvaToType.hashCode();
    }

    @Override
    public final String toString() {
        return "LastGarvaToTypes(videoGarvaToType=" + this.videoGarvaToType + ", imageGarvaToType=" + this.imageGarvaToType + ", audioGarvaToType=" + this.audioGarvaToType + ", titleGarvaToType=" + this.titleGarvaToType + ')';
    }
}
