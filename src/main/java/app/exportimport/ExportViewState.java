/*
 * Immutable snapshot of the export screen: window state, chosen preset, finished flag and project.
 * Updates go through copy$default, whose bit mask picks which fields are kept from the old state,
 * so callers pass only the values they change. equals and hashCode cover all four fields, and
 * preset and project may be null. getIdFor reads the id from the project or the preset, depending
 * on the export type.
 */
package app.exportimport;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportingPreset;



public final class ExportViewState {
    /**
     * Never null: both the constructor and copy$default check it.
     */
    public final ExportWindowState exportWindowState;
    public final ExportingPreset preset;
    public final boolean isExportFinished;
    public final Project project;

    public ExportViewState(ExportWindowState exportWindowState, ExportingPreset exportingPreset, boolean z, Project project2) {
        Intrinsics.checkNotNullParameter(exportWindowState, "exportWindowState");
        this.exportWindowState = exportWindowState;
        this.preset = exportingPreset;
        this.isExportFinished = z;
        this.project = project2;
    }

    /**
     * Each set bit in i keeps a field from viewState instead of the argument: 1 window state, 2
     * preset, 4 finished flag, 8 project. For example, i = 14 keeps preset, flag and project and
     * takes only the passed window state, and i = 0 uses every argument.
     */
    public static ExportViewState copy$default(ExportViewState viewState, ExportWindowState exportWindowState, ExportingPreset exportingPreset, boolean z, Project project2, int i) {
        if ((i & 1) != 0) {
            exportWindowState = viewState.exportWindowState;
        }
        if ((i & 2) != 0) {
            exportingPreset = viewState.preset;
        }
        if ((i & 4) != 0) {
            z = viewState.isExportFinished;
        }
        if ((i & 8) != 0) {
            project2 = viewState.project;
        }
        // Checked after merging, so a null window state fails only when bit 1 is clear.
        Intrinsics.checkNotNullParameter(exportWindowState, "exportWindowState");
        return new ExportViewState(exportWindowState, exportingPreset, z, project2);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportViewState)) {
            return false;
        }
        ExportViewState viewState = (ExportViewState) obj;
        if (!Intrinsics.areEqual(this.exportWindowState, viewState.exportWindowState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preset, viewState.preset)) {
            return false;
        }
        if (this.isExportFinished != viewState.isExportFinished) {
            return false;
        }
        if (!Intrinsics.areEqual(this.project, viewState.project)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.exportWindowState.hashCode();
        ExportingPreset exportingPreset = this.preset;
        int hashCode2 = exportingPreset == null ? 0 : exportingPreset.hashCode();
        int hashCode3 = this.isExportFinished ? 1 : 0;
        Project project2 = this.project;
        // Fields are combined with multiplier 31; a null preset or project counts as 0, and the
        // flag counts as 1 or 0.
        return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + (project2 != null ? project2.hashCode() : 0);
    }

    public String toString() {
        return "ViewState(exportWindowState=" + this.exportWindowState + ", preset=" + this.preset + ", isExportFinished=" + this.isExportFinished + ", project=" + this.project + ")";
    }

    /**
     * Project-based export types return the project's id and preset exports return the preset's
     * id; a missing project or preset gives 0. Any other ExportType subtype throws
     * NoWhenBranchMatchedException.
     */
    public final long getIdFor(ExportType exportType) {
        Intrinsics.checkNotNullParameter(exportType, "exportType");
        if (exportType instanceof ExportType.ExportAsMedia || exportType instanceof ExportType.LumaFusionProjectPackage || exportType instanceof ExportType.SupportProjectUpload || exportType instanceof ExportType.Snapshot || exportType instanceof ExportType.XmlProjectPackage) {
            Project project2 = this.project;
            return project2 != null ? project2.getId() : 0L;
        } else if (exportType instanceof ExportType.ExportAsPreset) {
            ExportingPreset exportingPreset = this.preset;
            return exportingPreset != null ? exportingPreset.getId() : 0L;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
