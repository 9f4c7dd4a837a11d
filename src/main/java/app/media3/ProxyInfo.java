/*
 * Value holder for a URI string, a media URI string and a file size, compared, hashed and printed
 * by all three fields.
 */
package app.media3;

import app.filters.animation.CommonUtils;
import util.FloatHashUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ProxyInfo {
    public final long fileSize;
    public final String mediaUriString;
    public final String uriString;

    /**
     * The size is the second parameter, unlike the field order, so callers pass the uri, the size,
     * then the media uri.
     */
    public ProxyInfo(String uriString, long fileSize, String mediaUriString) {
        this.uriString = uriString;
        this.mediaUriString = mediaUriString;
        this.fileSize = fileSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProxyInfo)) {
            return false;
        }
        ProxyInfo proxyInfo = (ProxyInfo) other;
        // Both strings are compared null-safely with Intrinsics.areEqual.
        return Intrinsics.areEqual(this.uriString, proxyInfo.uriString) && Intrinsics.areEqual(this.mediaUriString, proxyInfo.mediaUriString) && this.fileSize == proxyInfo.fileSize;
    }

    @Override
    public final int hashCode() {
        // uriString is dereferenced here and must not be null; for a fileSize of 5, the last term
        // that Long.hashCode adds is 5.
        int hash = this.uriString.hashCode() * 31;
        int combined = CommonUtils.addHash(this.mediaUriString, hash, 31);
        return Long.hashCode(this.fileSize) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProxyInfo(uriString=");
        sb.append(this.uriString);
        sb.append(", mediaUriString=");
        sb.append(this.mediaUriString);
        sb.append(", fileSize=");
        return FloatHashUtil.appendLong(sb, this.fileSize, ")");
    }
}
