/*
 * Pairs a URI string with an extractor type as a value key, with equality and hashing over both
 * fields.
 */
package luma.media;

import com.pelnodor.luma.extractor.entity.ExtractorType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AssetExtractorType {

    public final String uriString;
    public final ExtractorType extractorType;


    public AssetExtractorType(@NotNull String uriString, @NotNull ExtractorType extractorType) {
        // Only extractorType gets a runtime null check here.
        Intrinsics.checkNotNullParameter(extractorType, "extractorType");
        this.uriString = uriString;
        this.extractorType = extractorType;
    }


    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof AssetExtractorType)) {
            return false;
        } else {

            AssetExtractorType other = (AssetExtractorType) obj;

            if (!Intrinsics.areEqual(this.uriString, other.uriString)) {
                return false;
            } else if (this.extractorType != other.extractorType) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines both fields as uriString.hashCode()*31 + the type's hash.
        int _hash = this.uriString.hashCode();
        _hash = _hash * 31 + this.extractorType.hashCode();
        return _hash;
    }

    @Override
    public final String toString() {
        return "AssetExtractorType(" +
                "uriString=" + this.uriString +
                ", extractorType=" + this.extractorType +
                ')';
    }
}
