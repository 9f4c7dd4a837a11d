/*
 * Diffs ShortcutInfo lists by plain equality for both identity and contents. Equal items count as
 * the same unchanged row; any difference makes DiffUtil treat the pair as a removal plus an
 * insertion rather than an update.
 */
package app.ui.adapters;

import app.shortcut.ui.ShortcutInfo;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        ShortcutInfo oldItem = (ShortcutInfo) obj;
        ShortcutInfo newItem = (ShortcutInfo) obj2;
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        ShortcutInfo oldItem = (ShortcutInfo) obj;
        ShortcutInfo newItem = (ShortcutInfo) obj2;
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
