/*
 * Lookup table that maps a ProjectInfoState ordinal to a switch case number: Open gives 1, Closed
 * gives 2, and any other ordinal stays 0.
 */
package app.editor2;

import com.pelnodor.luma.domain.entity.project.info.ProjectInfoState;

// Ordinal lookup table for switches over ProjectInfoState.
public abstract class ProjectInfoStateMappings {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$project$info$ProjectInfoState;

    static {
        int[] ordinals = new int[ProjectInfoState.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught, so its slot
        // stays 0.
        try {
            ordinals[ProjectInfoState.Open.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProjectInfoState.Closed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$project$info$ProjectInfoState = ordinals;
    }
}
