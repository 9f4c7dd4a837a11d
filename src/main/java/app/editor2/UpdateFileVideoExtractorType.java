/*
 * Value object pairing a URI string with an ExtractorType, the second subtype of
 * UpdateFileExtractorType; equality, hashing and toString are all built from those two fields.
 */
package app.editor2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.entity.ExtractorType;

public final class UpdateFileVideoExtractorType extends UpdateFileExtractorType {
    public final String uriString;
    public final ExtractorType extractorType;

    public UpdateFileVideoExtractorType(String uriString, ExtractorType extractorType) {
        this.uriString = uriString;
        this.extractorType = extractorType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check is against this class only, so a video and an audio instance with
        // equal fields are never equal.
        if (!(obj instanceof UpdateFileVideoExtractorType)) {
            return false;
        }
        UpdateFileVideoExtractorType other = (UpdateFileVideoExtractorType) obj;
        String otherUriString = other.uriString;
        // URIs are compared with Intrinsics.areEqual, which treats two nulls as equal; the
        // extractor types must be the same reference.
        if (!Intrinsics.areEqual(this.uriString, otherUriString)) {
            return false;
        }
        return extractorType == other.extractorType;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the URI hash plus the type hash; both fields are dereferenced here,
        // so hashing needs them non-null.
        int result = uriString.hashCode() * 31;
        return extractorType.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "UpdateFileVideoExtractorType(uriString=" + uriString + ", extractorType=" + extractorType + ")";
    }
}
