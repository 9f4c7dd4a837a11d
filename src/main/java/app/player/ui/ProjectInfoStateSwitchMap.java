/*
 * Maps ProjectInfoState ordinals to case numbers, Open to 1 and Closed to 2, and leaves any other
 * state at 0. A constant missing at run time is skipped through the caught NoSuchFieldError.
 */
package app.player.ui;

import com.pelnodor.luma.domain.entity.project.info.ProjectInfoState;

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
