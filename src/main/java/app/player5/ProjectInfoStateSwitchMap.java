/*
 * Maps ProjectInfoState ordinals to switch case numbers: Open to 1, Closed to 2, and any other
 * constant to 0. A constant absent at run time throws NoSuchFieldError, which is caught so its
 * slot stays 0.
 */
package app.player5;

import com.pelnodor.luma.domain.entity.project.info.ProjectInfoState;

/**
 * Ordinal lookup table for switches on {@link ProjectInfoState}.
 */
public abstract class ProjectInfoStateSwitchMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$project$info$ProjectInfoState;

    static {
        int[] iArr = new int[ProjectInfoState.values().length];
        try {
            iArr[ProjectInfoState.Open.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProjectInfoState.Closed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$project$info$ProjectInfoState = iArr;
    }
}
