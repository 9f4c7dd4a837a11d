package eo;

import java.util.ArrayList;
import java.util.List;

import app.project.sorting.SingleSelectionItem;

/**
 * The single-choice list helper the project list's sort-type callback calls: the items with only
 * the one standing for {@code selected} marked selected (ProjectListFunctionReference id 2).
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static ArrayList updatedWith(List items, Object selected) {
        ArrayList result = new ArrayList(items.size());
        for (Object o : items) {
            SingleSelectionItem item = (SingleSelectionItem) o;
            boolean isSelected = item.item == selected || (item.item != null && item.item.equals(selected));
            result.add(SingleSelectionItem.copy(item, isSelected));
        }
        return result;
    }
}
