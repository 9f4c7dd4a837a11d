/*
 * Carries one upload report as an immutable ExportState. Its equals, hashCode and toString use the
 * export type and both byte counts, so repeated reports with the same values are equal.
 */
package app.transfer;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;

import java.util.Objects;

/**
 * The exported file is being uploaded (the export window shows it as UploadingInProgress):
 * totalSizeBytes of fileSize bytes are sent.
 */
public final class ExportStatusEvent extends ExportState {
    public final ExportType exportType;
    public final long totalSizeBytes;
    public final long fileSize;

    public ExportStatusEvent(ExportType exportType, long totalSizeBytes, long fileSize) {
        this.exportType = exportType;
        this.totalSizeBytes = totalSizeBytes;
        this.fileSize = fileSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This also returns false for null, since instanceof fails on it.
        if (!(obj instanceof ExportStatusEvent)) {
            return false;
        }
        ExportStatusEvent other = (ExportStatusEvent) obj;
        return Objects.equals(exportType, other.exportType) && totalSizeBytes == other.totalSizeBytes && fileSize == other.fileSize;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds each 64-bit count into an int by XORing its high and low halves. For
        // a null type, 300 bytes sent and 1000 total, this gives (0*31+300)*31+1000 = 10300.
        return (Objects.hashCode(exportType) * 31 + Long.hashCode(totalSizeBytes)) * 31 + Long.hashCode(fileSize);
    }

    @Override
    public String toString() {
        return "ExportStatusEvent(exportType=" + exportType + ", totalSizeBytes=" + totalSizeBytes + ", fileSize=" + fileSize + ")";
    }
}
