/*
 * The heading cell of a shortcut group in the grid, with view type 0, holding the group and its
 * title resource. Equality and hashing cover both fields and tolerate nulls.
 */
package app.shortcut.ui;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.keyboard.shortcuts.IShortcut;

public final class ShortcutInfoTitleItem implements ShortcutInfo {
    public final Integer titleRes;
    public final IShortcut.GroupType group;

    /**
     * The parameter order, group then titleRes, is the reverse of the field order.
     */
    public ShortcutInfoTitleItem(
            IShortcut.GroupType group,
            Integer titleRes
    ) {
        this.titleRes = titleRes;
        this.group = group;
    }

    @Override
    public int getViewType() {
        // 0 separates title cells from key cells (1) and empty cells (2).
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShortcutInfoTitleItem)) {
            return false;
        }
        ShortcutInfoTitleItem other = (ShortcutInfoTitleItem) o;
        if (!Intrinsics.areEqual(titleRes, other.titleRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(group, other.group)) {
            return false;
        }
        return true;
    }

    @Override
    public IShortcut.GroupType getGroup() {
        return group;
    }

    @Override
    public Integer getTitleRes() {
        return titleRes;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0; for example, both null give 0 * 31 + 0 = 0.
        int result = (titleRes == null ? 0 : titleRes.hashCode()) * 31;
        return result + (group != null ? group.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ShortcutInfoTitleItem(titleRes=" + titleRes + ", group=" + group + ")";
    }
}
