/*
 * Maps each ProjectInfoState ordinal to a case number for switches: Open maps to 1 and Closed to
 * 2. Any other ordinal, or a constant missing at run time, stays 0.
 */
package app.player3;

import com.pelnodor.luma.domain.entity.project.info.ProjectInfoState;

public abstract class ProjectInfoStateSwitchMaps {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$project$info$ProjectInfoState;

    static {
        int[] iArr = new int[ProjectInfoState.values().length];
        try {
            iArr[ProjectInfoState.Open.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        // NoSuchFieldError is swallowed so a missing constant leaves 0 instead of breaking class
        // loading.
        try {
            iArr[ProjectInfoState.Closed.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$project$info$ProjectInfoState = iArr;
    }
}
