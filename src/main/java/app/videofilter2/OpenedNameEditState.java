/*
 * Opened variant of SaveUserPresetState, holding the name being typed, an id and whether the field
 * has focus. Updates go through copy with a bit mask, and copyWith forwards to copy under another
 * name. equals and hashCode cover all three fields.
 */
package app.videofilter2;

import app.filters.animation.CommonUtils;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class OpenedNameEditState extends SaveUserPresetState {
    public final int id;
    public final boolean isFocused;
    public final String name;

    /**
     * The parameter order is name, id, focus, which differs from the field order and from the
     * order in toString.
     */
    public OpenedNameEditState(String name, int id, boolean isFocused) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isFocused = isFocused;
    }

    /**
     * Set mask bits keep source fields: 1 id, 2 name, 4 focus. When bit 2 or 4 is clear, the
     * argument is used; id has no argument and becomes 0 when bit 1 is clear. For example, mask 5
     * keeps the id and focus and changes only the name.
     */
    public static OpenedNameEditState copy(OpenedNameEditState openedNameEditState, String name, boolean isFocused, int mask) {
        int id = 0;
        if ((mask & 1) != 0) {
            id = openedNameEditState.id;
        }
        if ((mask & 2) != 0) {
            name = openedNameEditState.name;
        }
        boolean focused = (mask & 4) != 0 ? openedNameEditState.isFocused : isFocused;
        openedNameEditState.getClass();
        Intrinsics.checkNotNullParameter(name, "name");
        return new OpenedNameEditState(name, id, focused);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenedNameEditState)) {
            return false;
        }
        OpenedNameEditState openedNameEditState = (OpenedNameEditState) obj;
        if (this.id != openedNameEditState.id || !Intrinsics.areEqual(this.name, openedNameEditState.name) || this.isFocused != openedNameEditState.isFocused) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the id, then the name, through CommonUtils.combineHash with 31, and adds 1 when
        // focused.
        return (this.isFocused ? 1 : 0) + CommonUtils.combineHash(this.name, Integer.hashCode(this.id) * 31, 31);
    }

    @Override
    public final String toString() {
        int id = this.id;
        String name = this.name;
        boolean focused = this.isFocused;
        StringBuilder sb = new StringBuilder("Opened(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", isFocused=");
        return g6_2.l(sb, focused, ")");
    }

    /** The name the audio filter screen calls [copy] by. */
    public static OpenedNameEditState copyWith(OpenedNameEditState openedNameEditState, String name, boolean isFocused, int mask) {
        return copy(openedNameEditState, name, isFocused, mask);
    }
}
