/*
 * Holds one immutable rendering report as an ExportState. Its equals, hashCode and toString all
 * use the same three fields, so two reports with an equal message and equal counts are the same
 * state.
 */
package app.transfer;

import java.util.Objects;

/**
 * The export is rendering: frameIndex of totalFrameCount frames are done, and message says what
 * is being written.
 */
public final class ExportRangeRequest extends ExportState {
    public final String message;
    public final int frameIndex;
    public final int totalFrameCount;

    public ExportRangeRequest(String message, int frameIndex, int totalFrameCount) {
        this.message = message;
        this.frameIndex = frameIndex;
        this.totalFrameCount = totalFrameCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof ExportRangeRequest)) {
            return false;
        }
        ExportRangeRequest other = (ExportRangeRequest) obj;
        return Objects.equals(message, other.message) && frameIndex == other.frameIndex && totalFrameCount == other.totalFrameCount;
    }

    @Override
    public int hashCode() {
        // A null message hashes as 0. With frameIndex 5 and totalFrameCount 10 the result is
        // (0*31+5)*31+10 = 165.
        return ((Objects.hashCode(message) * 31) + frameIndex) * 31 + totalFrameCount;
    }

    @Override
    public String toString() {
        return "ExportRangeRequest(message=" + message + ", frameIndex=" + frameIndex + ", totalFrameCount=" + totalFrameCount + ")";
    }
}
