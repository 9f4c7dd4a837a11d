/*
 * A ProxyRenderingCustomer carrying a SelectedGalleryMediaWindowState. The constructor accepts
 * null and equals handles it through null-safe areEqual, but hashCode calls hashCode on the field,
 * so a Gallery built with null must not be hashed.
 */
package app.editor.state;

import kotlin.jvm.internal.Intrinsics;
import app.gallery.selection.SelectedGalleryMediaWindowState;

public final class Gallery extends ProxyRenderingCustomer {
    public final SelectedGalleryMediaWindowState selectedGalleryMediaWindowState;

    public Gallery(SelectedGalleryMediaWindowState selectedGalleryMediaWindowState) {
        this.selectedGalleryMediaWindowState = selectedGalleryMediaWindowState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Gallery)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedGalleryMediaWindowState, ((Gallery) obj).selectedGalleryMediaWindowState);
    }

    public final int hashCode() {
        return this.selectedGalleryMediaWindowState.hashCode();
    }

    public final String toString() {
        return "Gallery(selectedGalleryMediaWindowState=" + this.selectedGalleryMediaWindowState + ")";
    }
}
