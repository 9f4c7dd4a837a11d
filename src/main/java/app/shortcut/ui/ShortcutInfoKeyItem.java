/*
 * A grid cell for one keyboard shortcut, with view type 1, carrying its description resource,
 * group, displayed key text and the shortcut itself. Equality and hashing use all four fields, so
 * two cells match only if every field matches.
 */
package app.shortcut.ui;

import app.filters.animation.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.keyboard.shortcuts.IShortcut;

public final class ShortcutInfoKeyItem implements ShortcutInfo {
    /**
     * 1 separates key cells from title cells (0) and empty cells (2).
     */
    public final int viewType = 1;
    public final Integer titleRes;
    public final IShortcut.GroupType group;
    /**
     * Key labels joined into one display string.
     */
    public final String keys;

    public final IShortcut shortcut;

    public ShortcutInfoKeyItem(
            Integer titleRes,
            IShortcut.GroupType group,
            String keys,
            IShortcut shortcut
    ) {
        this.titleRes = titleRes;
        this.group = group;
        this.keys = keys;
        this.shortcut = shortcut;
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
        if (!(o instanceof ShortcutInfoKeyItem)) {
            return false;
        }
        ShortcutInfoKeyItem other = (ShortcutInfoKeyItem) o;
        if (!Intrinsics.areEqual(titleRes, other.titleRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(group, other.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(keys, other.keys)) {
            return false;
        }
        // The shortcut object itself takes part, so equal text with a different shortcut does not
        // match.
        if (!Intrinsics.areEqual(shortcut, other.shortcut)) {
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
        // A null title or group counts as 0; for example, both null leaves result at 0 before the
        // keys are folded in.
        int result = (titleRes == null ? 0 : titleRes.hashCode()) * 31;
        result = (result + (group != null ? group.hashCode() : 0)) * 31;
        // CommonUtils.hashCombine folds keys into the running result.
        int keysHash = CommonUtils.hashCombine(keys, result, 31);
        // Unlike the other fields, shortcut must be non-null here, or NullPointerException is
        // thrown.
        return shortcut.hashCode() + keysHash;
    }

    @Override
    public String toString() {
        return "ShortcutInfoKeyItem(titleRes=" + titleRes + ", group=" + group + ", keys=" + keys + ", shortcut=" + shortcut + ")";
    }
}
