/*
 * Immutable value pairing a content URI string with a flag for whether the file exists; equals,
 * hashCode and toString use both fields.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryMediaInfo {
    public final String contentUri;
    public final boolean isExistFile;

    public GalleryMediaInfo(String contentUri, boolean isExistFile) {
        // A null URI is rejected here, which lets hashCode call contentUri.hashCode() directly.
        Intrinsics.checkNotNullParameter(contentUri, "contentUri");
        this.contentUri = contentUri;
        this.isExistFile = isExistFile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryMediaInfo)) {
            return false;
        }
        GalleryMediaInfo galleryMediaInfo = (GalleryMediaInfo) obj;
        if (!Intrinsics.areEqual(this.contentUri, galleryMediaInfo.contentUri)) {
            return false;
        }
        return this.isExistFile == galleryMediaInfo.isExistFile;
    }

    @Override
    public final int hashCode() {
        // Example: contentUri "a" hashes to 97, so 97 * 31 = 3007, plus 1 gives 3008 when
        // isExistFile is true, or 3007 when it is false.
        int hash = this.contentUri.hashCode() * 31;
        int exists = this.isExistFile ? 1 : 0;
        return hash + (exists != 0 ? 1 : exists);
    }

    @Override
    public final String toString() {
        return "GalleryMediaInfo(contentUri=" + this.contentUri + ", isExistFile=" + this.isExistFile + ")";
    }
}
