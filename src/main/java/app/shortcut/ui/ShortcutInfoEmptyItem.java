/*
 * An empty filler cell in the shortcut grid, with view type 2, used for first-column cells and row
 * padding. It carries only its group; equality and hashing follow value semantics over group and
 * title.
 */
package app.shortcut.ui;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.keyboard.shortcuts.IShortcut;

public final class ShortcutInfoEmptyItem implements ShortcutInfo {
    /**
     * 2 separates empty cells from title cells (0) and key cells (1).
     */
    public final int viewType = 2;
    public final IShortcut.GroupType group;
    public final Integer titleRes;

    public ShortcutInfoEmptyItem(IShortcut.GroupType group) {
        this.group = group;
        // There is never a title, so titleRes is always null.
        titleRes = null;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShortcutInfoEmptyItem)) {
            return false;
        }
        ShortcutInfoEmptyItem other = (ShortcutInfoEmptyItem) o;
        // viewType is the same for every instance, so only group and titleRes decide equality.
        if (!Intrinsics.areEqual(group, other.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(titleRes, other.titleRes)) {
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
        // Since titleRes is always null, the hash is group.hashCode() * 31; a null group throws
        // NullPointerException here, while equals accepts it.
        int result = group.hashCode() * 31;
        return result + (titleRes == null ? 0 : titleRes.hashCode());
    }

    @Override
    public String toString() {
        return "ShortcutInfoEmptyItem(group=" + group + ", titleRes=" + titleRes + ")";
    }
}
