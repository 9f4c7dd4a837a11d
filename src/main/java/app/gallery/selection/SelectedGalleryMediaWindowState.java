/*
 * Immutable value describing a gallery selection. SelectedGalleryMediaWindow.show reads it to
 * decide which action rows to display. equals, hashCode and toString all cover the same five
 * fields in declaration order, so two states built from equal values compare equal and hash alike.
 */
package app.gallery.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.Set;

/**
 * Состояние окна действий над выбранными медиа галереи
 */
public final class SelectedGalleryMediaWindowState {
    public final boolean isWindowOpened;
    public final int selectedMediaCount;
    public final boolean isValsara;
    @NonNull
    public final Set possibleProxyUris;
    public final boolean isShowRefreshButton;

    public SelectedGalleryMediaWindowState(boolean isWindowOpened, int selectedMediaCount,
                                           boolean isValsara, @NonNull Set possibleProxyUris,
                                           boolean isShowRefreshButton) {
        this.isWindowOpened = isWindowOpened;
        this.selectedMediaCount = selectedMediaCount;
        this.isValsara = isValsara;
        this.possibleProxyUris = possibleProxyUris;
        this.isShowRefreshButton = isShowRefreshButton;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectedGalleryMediaWindowState)) {
            return false;
        } else {
            SelectedGalleryMediaWindowState that = (SelectedGalleryMediaWindowState)other;
            if (this.isWindowOpened != that.isWindowOpened) {
                return false;
            } else if (this.selectedMediaCount != that.selectedMediaCount) {
                return false;
            } else if (this.isValsara != that.isValsara) {
                return false;
            } else if (!Objects.equals(this.possibleProxyUris, that.possibleProxyUris)) {
                return false;
            } else {
                return this.isShowRefreshButton == that.isShowRefreshButton;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each step is result * 31 plus the next field, with booleans counting as 1 or 0. For
        // example, isWindowOpened true and a count of 2 give 1, then 1*31+2 = 33, then with
        // isValsara false 33*31+0 = 1023, before the set's hash is folded in.
        int result = this.isWindowOpened ? 1 : 0;
        result = result * 31 + this.selectedMediaCount;
        result = result * 31 + (this.isValsara ? 1 : 0);
        result = result * 31 + this.possibleProxyUris.hashCode();
        result = result * 31 + (this.isShowRefreshButton ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public final String toString() {
        return "SelectedGalleryMediaWindowState(isWindowOpened=" + this.isWindowOpened + ", selectedMediaCount=" + this.selectedMediaCount + ", isValsara=" + this.isValsara + ", possibleProxyUris=" + this.possibleProxyUris + ", isShowRefreshButton=" + this.isShowRefreshButton + ")";
    }
}
