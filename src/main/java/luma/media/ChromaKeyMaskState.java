/*
 * Immutable pairing of a play asset id with whether its chroma-key mask mode is on, compared and
 * hashed by both values.
 */
package luma.media;

public final class ChromaKeyMaskState {
    public final int playAssetId;
    public final boolean isChromaKeyMaskMode;

    public ChromaKeyMaskState(int playAssetId, boolean isChromaKeyMaskMode) {
        this.playAssetId = playAssetId;
        this.isChromaKeyMaskMode = isChromaKeyMaskMode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChromaKeyMaskState)) {
            return false;
        }
        ChromaKeyMaskState other = (ChromaKeyMaskState) o;
        if (playAssetId != other.playAssetId) {
            return false;
        }
        return isChromaKeyMaskMode == other.isChromaKeyMaskMode;
    }

    @Override
    public final int hashCode() {
        // Example: id 5 with the mode on hashes to 5 * 31 + 1 = 156, because Integer.hashCode
        // returns the int itself and true adds 1.
        int result = Integer.hashCode(playAssetId) * 31;
        return result + (isChromaKeyMaskMode ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ChromaKeyMaskState(playAssetId=" + playAssetId + ", isChromaKeyMaskMode=" + isChromaKeyMaskMode + ")";
    }
}
