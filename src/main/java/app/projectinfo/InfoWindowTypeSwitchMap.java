/*
 * Fills two lookup tables once, in the static initializer, that turn an enum ordinal into a small
 * case number. SizeMode Small and Extended give 1 and 2. InfoWindowType Project, Clip, Media,
 * Transition and Valsara give 1 through 5, and any ordinal not listed stays 0.
 */
package app.projectinfo;

import com.pelnodor.luma.domain.entity.project.info.InfoWindowType;

import app.model.SizeMode;

public abstract class InfoWindowTypeSwitchMap {

    public static final int[] $SwitchMap$model$SizeMode;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$project$info$InfoWindowType;

    static {
        int[] iArr = new int[SizeMode.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught so the class
        // still loads and that slot keeps 0.
        try {
            iArr[SizeMode.Small.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SizeMode.Extended.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$model$SizeMode = iArr;
        int[] iArr2 = new int[InfoWindowType.values().length];
        try {
            iArr2[InfoWindowType.Project.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[InfoWindowType.Clip.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[InfoWindowType.Media.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[InfoWindowType.Transition.ordinal()] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[InfoWindowType.Valsara.ordinal()] = 5;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$project$info$InfoWindowType = iArr2;
    }
}
