package app.transfer;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;

import java.util.Objects;

/**
 * The export is writing its file (the export window shows it as WritingInProgress): duration (ms)
 * and frameRate of what is written, progress a percent (0 to 100); isIntermediate shows the bar
 * without a percent, while the amount of work is not known yet.
 */
public final class ExportOptions extends ExportState {
    public final ExportType exportType;
    public final long duration;
    public final float frameRate;
    public final int progress;
    public final boolean isIntermediate;

    public ExportOptions(ExportType exportType, long duration, float frameRate, int progress, boolean isIntermediate) {
        this.exportType = exportType;
        this.duration = duration;
        this.frameRate = frameRate;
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
        return Objects.equals(exportType, other.exportType) && duration == other.duration
                && Float.compare(frameRate, other.frameRate) == 0 && progress == other.progress
                && isIntermediate == other.isIntermediate;
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(exportType);
        result = result * 31 + Long.hashCode(duration);
        result = result * 31 + Float.hashCode(frameRate);
        result = result * 31 + progress;
        return result * 31 + (isIntermediate ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ExportOptions(exportType=" + exportType + ", duration=" + duration + ", frameRate=" + frameRate
                + ", progress=" + progress + ", isIntermediate=" + isIntermediate + ")";
    }
}
