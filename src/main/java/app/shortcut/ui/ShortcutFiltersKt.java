package app.shortcut.ui;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.keyboard.shortcuts.IShortcut;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ShortcutFiltersKt {

    /**
     * Returns a new list holding, in order, the shortcuts of the given group; neither argument may
     * be null.
     */
    public static ArrayList filterByGroup(List list, IShortcut.GroupType group) {
        r_2.m(list, "<this>");
        r_2.m(group, "group");
        Collection destination = new ArrayList();
        for (Object element : list) {
            // Each element must be an IShortcut or the cast throws.
            if (r_2.e(((IShortcut) element).getGroup(), group)) {
                destination.add(element);
            }
        }
        return (ArrayList) destination;
    }
}
