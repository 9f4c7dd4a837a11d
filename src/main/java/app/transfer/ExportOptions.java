package app.transfer;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;

import java.util.Objects;

/**
 * The export is writing its file. progress is a percent (0 to 100); isIntermediate shows the bar
 * without a percent, while the amount of work is not known yet.
 */
public final class ExportOptions extends ExportState {
    public final ExportType exportType;
    public final int progress;
    public final boolean isIntermediate;

    public ExportOptions(ExportType exportType, int progress, boolean isIntermediate) {
        this.exportType = exportType;
        this.progress = progress;
        this.isIntermediate = isIntermediate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportOptions)) {
            return false;
        }
        ExportOptions other = (ExportOptions) obj;
        return Objects.equals(exportType, other.exportType) && progress == other.progress && isIntermediate == other.isIntermediate;
    }

    @Override
    public int hashCode() {
        return ((Objects.hashCode(exportType) * 31) + progress) * 31 + (isIntermediate ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ExportOptions(exportType=" + exportType + ", progress=" + progress + ", isIntermediate=" + isIntermediate + ")";
    }
}
