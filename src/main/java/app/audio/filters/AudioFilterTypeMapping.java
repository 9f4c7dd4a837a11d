/*
 * Builds a lookup table from FilterSourceType ordinals to switch case numbers: Audio maps to 1,
 * User to 2, and every other constant stays 0, which reaches a switch's default branch.
 */
package app.audio.filters;

import app.audio.effects2.FilterSourceType;

public abstract class AudioFilterTypeMapping {
    // Switch case index for each FilterListType, by ordinal.
    public static final int[] $SwitchMap$app$audio$effects2$FilterListType;

    static {
        int[] iArr = new int[FilterSourceType.values().length];
        try {
            iArr[FilterSourceType.Audio.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterSourceType.User.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$audio$effects2$FilterListType = iArr;
    }
}
