/*
 * A PlaybackInitState holding a required uri and an optional, nullable assetId. The constructor
 * takes uri first, while toString prints assetId first.
 */
package app.editor.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * @property assetId - (OPT)
 * @property uri - (mandatory)
 * */
public final class MediaNotFoundError extends PlaybackInitState {
    public final Integer assetId;
    public final String uri;

    public MediaNotFoundError(String uri, Integer assetId) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.assetId = assetId;
        this.uri = uri;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaNotFoundError)) {
            return false;
        }
        MediaNotFoundError mediaNotFoundError = (MediaNotFoundError)obj;
        if (!Intrinsics.areEqual(this.assetId, mediaNotFoundError.assetId)) {
            return false;
        }
        return Intrinsics.areEqual(this.uri, mediaNotFoundError.uri);
    }

    public final int hashCode() {
        Integer num = this.assetId;
        // A null assetId counts as 0, so the hash is then just the uri's hash; assetId 5 adds 5 *
        // 31 = 155 to it.
        return this.uri.hashCode() + ((num == null ? 0 : num.hashCode()) * 31);
    }

    public final String toString() {
        return "MediaNotFoundError(assetId=" + this.assetId + ", uri=" + this.uri + ")";
    }
}
