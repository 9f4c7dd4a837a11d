package app.export.video;

/**
 * What VideoEncodeController.evaluateSample decided for one sprite: whether its decoded sample can
 * be drawn now, and whether the clip's decoder should stop (the clip left its time range).
 */
public final class ExportCompleted {
    public final boolean isSampleReady;
    public final boolean shouldStopDecoder;

    public ExportCompleted(boolean isSampleReady, boolean shouldStopDecoder) {
        this.isSampleReady = isSampleReady;
        this.shouldStopDecoder = shouldStopDecoder;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportCompleted)) {
            return false;
        }
        ExportCompleted other = (ExportCompleted) obj;
        return isSampleReady == other.isSampleReady && shouldStopDecoder == other.shouldStopDecoder;
    }

    @Override
    public int hashCode() {
        return (isSampleReady ? 1 : 0) * 31 + (shouldStopDecoder ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ExportCompleted(isSampleReady=" + isSampleReady + ", shouldStopDecoder=" + shouldStopDecoder + ")";
    }
}
