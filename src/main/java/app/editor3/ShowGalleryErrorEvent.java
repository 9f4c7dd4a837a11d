/*
 * Scene event with no fields that stands for one fixed gallery error message.
 */
package app.editor3;

import com.luma_touch.lumafusion.edu.R;

public final class ShowGalleryErrorEvent extends SceneEvent {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowGalleryErrorEvent)) {
            return false;
        }
        ((ShowGalleryErrorEvent) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(R.string.transition_insert_error_text);
    }

    @Override
    public final String toString() {
        return "ShowGalleryErrorMessage(errorRes=2132018722)";
    }
}
