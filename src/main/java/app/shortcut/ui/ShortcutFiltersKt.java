/*
 * Filters a list of shortcuts down to those belonging to one group, keeping their input order. An
 * empty input, or no matches, yields an empty ArrayList.
 */
package app.shortcut.ui;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.keyboard.shortcuts.IShortcut;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ShortcutFiltersKt {

    public static ArrayList filterByGroup(List list, IShortcut.GroupType group) {
        // Both the list and the group must be non-null.
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(group, "group");
        Collection destination = new ArrayList();
        for (Object element : list) {
            // Each element is cast to IShortcut, so a foreign element throws ClassCastException;
            // areEqual also tolerates a null group on an element.
            if (Intrinsics.areEqual(((IShortcut) element).getGroup(), group)) {
                destination.add(element);
            }
        }
        return (ArrayList) destination;
    }
}
