/*
 * Turns shortcuts into grid cells. toInfoItems maps each shortcut to a key cell with its joined
 * key labels. buildGridItems lays one group's cells out in rows of seven: a title cell, then an
 * empty cell starting each later row, then padding to fill the last row.
 */
package app.shortcut.ui;

import app.ui.importlist.ValueCallbacks;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import collections.ListUtils;

import com.pelnodor.luma.keyboard.shortcuts.IShortcut;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ShortcutItemsKt {

    /**
     * The group is read from the first item only, and all items are assumed to share it; this is
     * not checked.
     */
    public static List buildGridItems(ArrayList list) {
        IShortcut.GroupType group = null;

        ShortcutInfo infoItem = (ShortcutInfo) ListUtils.firstOrNull(list);
        if (infoItem != null) {
            group = infoItem.getGroup();
        }

        // An empty list, or a first item with no group, yields an empty list and no title.
        if (list.isEmpty() || group == null) return EmptyList.INSTANCE;

        final int itemsInRow = 7;
        ArrayList items = new ArrayList();
        // The title fills the first cell of the first row.
        items.add(new ShortcutInfoTitleItem(group, group.getTitleRes()));

        // The first cell of every row holds the title or an empty item
        for (Object itemObj : list) {
            ShortcutInfo item = (ShortcutInfo) itemObj;
            // Worked example with 7 items: the title plus 6 items fill row one; before the 7th,
            // the size is 7, so an empty cell goes at index 7 and the item at index 8.
            if (items.size() % itemsInRow == 0) {
                items.add(new ShortcutInfoEmptyItem(group));
            }
            items.add(item);
        }

        // Pad the last row with empty items
        int resultRows = items.size() / itemsInRow;
        // This is the row count rounded up; for the 9 cells above, 9 / 7 = 1 with remainder 2, so
        // 2 rows.
        int incomeRows = (items.size() % itemsInRow == 0) ? resultRows : resultRows + 1;
        int targetItemsCount = incomeRows * itemsInRow;
        // For those 2 rows the target is 14 cells, so 5 empty cells are added; a full last row
        // adds none.
        int emptyCount = targetItemsCount - items.size();

        for (int i = 0; i < emptyCount; i++) {
            items.add(new ShortcutInfoEmptyItem(group));
        }
        return items;
    }

    /**
     * Builds one key cell per shortcut, in input order, keeping its description resource, group
     * and the shortcut itself.
     */
    public static ArrayList toInfoItems(List list) {
        List<IShortcut> shortcutList = list;
        // Presized from the input list.
        Collection destination = new ArrayList(CollectionUtils.collectionSizeOrDefault(shortcutList, 10));
        for (IShortcut shortcut : shortcutList) {
            Integer descriptionRes = shortcut.getDescriptionRes();
            // Each key is turned into a label by ValueCallbacks.keyLabelResolver, and the labels
            // are joined with single spaces.
            String keysString = ListUtils.joinToString(shortcut.getKeys(), " ", null, null, ValueCallbacks.keyLabelResolver, 30);
            IShortcut.GroupType groupType = shortcut.getGroup();
            destination.add(new ShortcutInfoKeyItem(
                    descriptionRes,
                    groupType,
                    keysString,
                    shortcut
            ));
        }
        return (ArrayList) destination;
    }
}
