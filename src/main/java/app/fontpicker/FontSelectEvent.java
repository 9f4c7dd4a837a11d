/*
 * Value object carrying one CustomFont out of the font picker. Two events are equal when their
 * fonts are equal, and FontPickerCollector reads the font when the event arrives.
 */
package app.fontpicker;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.model.title.CustomFont;

public final class FontSelectEvent {

    public final CustomFont customFont;

    public FontSelectEvent(CustomFont customFont) {
        this.customFont = customFont;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FontSelectEvent)) {
            return false;
        }
        FontSelectEvent other = (FontSelectEvent) o;
        if (!Intrinsics.areEqual(customFont, other.customFont)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null customFont, whereas equals compares nulls through Intrinsics.areEqual
        // without throwing.
        return customFont.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectFontEvent(customFont=" + customFont + ")";
    }
}
