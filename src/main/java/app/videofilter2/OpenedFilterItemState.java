/*
 * Opened variant of RenameUserPresetState, holding the preset id, the name it had, the name being
 * edited and whether the editor has focus. Instances are immutable, so changes go through copy,
 * where a bit mask picks which fields come from the source and which from the arguments.
 * copy$default and copyWith both forward to copy unchanged. equals and hashCode cover all four
 * fields.
 */
package app.videofilter2;

import app.filters.animation.CommonUtils;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class OpenedFilterItemState extends RenameUserPresetState {
    public final boolean isFocused;
    public final String name;
    /**
     * Kept next to name so the edited text can differ from the name the preset had.
     */
    public final String oldName;
    public final int id;

    public OpenedFilterItemState(int id, String oldName, String name, boolean isFocused) {
        Intrinsics.checkNotNullParameter(oldName, "oldName");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.oldName = oldName;
        this.name = name;
        this.isFocused = isFocused;
    }

    /** copy under the default-argument name the Java callbacks use. */
    public static OpenedFilterItemState copy$default(OpenedFilterItemState openedFilterItemState, int id, String name, boolean isFocused, int mask) {
        return copy(openedFilterItemState, id, name, isFocused, mask);
    }

    /**
     * Set mask bits keep source fields: 1 id, 2 oldName, 4 name, 8 focus. When bit 1, 4 or 8 is
     * clear, the matching argument is used. For example, mask 3 keeps the id and oldName and takes
     * the new name and focus flag.
     */
    public static OpenedFilterItemState copy(OpenedFilterItemState openedFilterItemState, int id, String name, boolean isFocused, int mask) {
        if ((mask & 1) != 0) {
            id = openedFilterItemState.id;
        }
        String oldName = (mask & 2) != 0 ? openedFilterItemState.oldName : null;
        if ((mask & 4) != 0) {
            name = openedFilterItemState.name;
        }
        // The focus value follows the same keep-or-replace rule as the other fields.
        boolean focused = (mask & 8) != 0 ? openedFilterItemState.isFocused : isFocused;
        openedFilterItemState.getClass();
        Intrinsics.checkNotNullParameter(oldName, "oldName");
        Intrinsics.checkNotNullParameter(name, "name");
        return new OpenedFilterItemState(id, oldName, name, focused);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenedFilterItemState)) {
            return false;
        }
        OpenedFilterItemState openedFilterItemState = (OpenedFilterItemState) obj;
        if (this.id != openedFilterItemState.id || !Intrinsics.areEqual(this.oldName, openedFilterItemState.oldName) || !Intrinsics.areEqual(this.name, openedFilterItemState.name) || this.isFocused != openedFilterItemState.isFocused) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the id, oldName and name in that order through CommonUtils.combineHash with 31,
        // then adds 1 when focused.
        return (this.isFocused ? 1 : 0) + CommonUtils.combineHash(this.name, CommonUtils.combineHash(this.oldName, Integer.hashCode(this.id) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int id = this.id;
        String oldName = this.oldName;
        String name = this.name;
        boolean focused = this.isFocused;
        StringBuilder sb = new StringBuilder("Opened(id=");
        sb.append(id);
        sb.append(", oldName=");
        sb.append(oldName);
        sb.append(", name=");
        sb.append(name);
        sb.append(", isFocused=");
        return g6_2.l(sb, focused, ")");
    }

    /** The name the audio filter screen calls [copy] by. */
    public static OpenedFilterItemState copyWith(OpenedFilterItemState openedFilterItemState, int id, String name, boolean isFocused, int mask) {
        return copy(openedFilterItemState, id, name, isFocused, mask);
    }
}
