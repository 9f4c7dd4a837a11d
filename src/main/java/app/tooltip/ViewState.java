/*
 * Tooltip screen state made of three flags and a non-null InfoButtonState, all held in final
 * fields, with value equality, a matching hash and a readable toString. Changes go through copy,
 * which builds a new instance instead of altering an existing one.
 */
package app.tooltip;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.project.info.InfoButtonState;

/**
 * A class that holds the state of the view.
 */
public final class ViewState {
    /**
     * A flag indicating whether the tooltip should be displayed.
     */
    public final boolean shouldShowTooltip;
    /**
     * A flag indicating whether a project is currently selected.
     */
    public final boolean hasSelectedProject;
    /**
     * A flag indicating whether there is a project with assets.
     */
    public final boolean hasProjectWithAssets;
    /**
     * The state of the info button.
     */
    public final InfoButtonState infoButtonState;

    public ViewState(boolean shouldShowTooltip, boolean hasSelectedProject, boolean hasProjectWithAssets,
                     InfoButtonState infoButtonState) {
        // Rejects a null infoButtonState before any field is assigned, so no constructed instance
        // holds null there.
        Intrinsics.checkNotNullParameter(infoButtonState, "infoButtonState");
        this.shouldShowTooltip = shouldShowTooltip;
        this.hasSelectedProject = hasSelectedProject;
        this.hasProjectWithAssets = hasProjectWithAssets;
        this.infoButtonState = infoButtonState;
    }

    /**
     * Each set mask bit takes one field from original instead of the argument: 1 for
     * shouldShowTooltip, 2 for hasSelectedProject, 4 for hasProjectWithAssets, 8 for
     * infoButtonState. Mask 0 uses every argument, and mask 14 replaces only shouldShowTooltip.
     */
    public static ViewState copy(ViewState original, boolean shouldShowTooltip, boolean hasSelectedProject,
                 boolean hasProjectWithAssets, InfoButtonState infoButtonState, int mask) {
        if ((mask & 1) != 0) {
            shouldShowTooltip = original.shouldShowTooltip;
        }
        if ((mask & 2) != 0) {
            hasSelectedProject = original.hasSelectedProject;
        }
        if ((mask & 4) != 0) {
            hasProjectWithAssets = original.hasProjectWithAssets;
        }
        if ((mask & 8) != 0) {
            infoButtonState = original.infoButtonState;
        }
        // The check runs after the mask is applied, so a null infoButtonState argument is accepted
        // whenever bit 8 supplies the original's value.
        Intrinsics.checkNotNullParameter(infoButtonState, "infoButtonState");
        return new ViewState(shouldShowTooltip, hasSelectedProject, hasProjectWithAssets, infoButtonState);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewState)) {
            return false;
        }
        ViewState that = (ViewState) other;
        boolean equal;
        // The flag comparisons run first; infoButtonState is compared with Intrinsics.areEqual
        // only when all three flags match.
        if (this.shouldShowTooltip != that.shouldShowTooltip) {
            equal = false;
        } else if (this.hasSelectedProject != that.hasSelectedProject) {
            equal = false;
        } else if (this.hasProjectWithAssets != that.hasProjectWithAssets) {
            equal = false;
        } else {
            equal = Intrinsics.areEqual(this.infoButtonState, that.infoButtonState);
        }

        return equal;
    }

    @Override
    public int hashCode() {
        var flag = this.shouldShowTooltip;
        byte first = 1;
        if (!flag) {
            first = 0;
        }

        // Each flag becomes 0 or 1 and the running total is multiplied by 31 after each one. With
        // all three flags true they contribute 30783 (31, then 32 * 31 = 992, then 993 * 31), and
        // the infoButtonState hash is added to that.
        int result = first * 31;
        flag = this.hasSelectedProject;
        result = (result + (flag ? 1 : 0)) * 31;
        flag = this.hasProjectWithAssets;
        result = (result + (flag ? 1 : 0)) * 31;
        result += this.infoButtonState.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ViewState(shouldShowTooltip=" + this.shouldShowTooltip + ", hasSelectedProject=" + this.hasSelectedProject + ", hasProjectWithAssets=" + this.hasProjectWithAssets + ", infoButtonState=" + this.infoButtonState + ')';
    }
}
