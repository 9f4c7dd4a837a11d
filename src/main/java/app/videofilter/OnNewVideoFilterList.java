/*
 * Filters event that delivers a non-null list of video filters. Equality and hashing both delegate
 * to the list, so two events holding equal lists match. toString builds its text by appending the
 * list through FilterUtils.
 */
package app.videofilter;

import app.render.filter.FilterUtils;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class OnNewVideoFilterList extends FiltersEvent {
    /**
     * A raw List type, so the element type is not checked here.
     */
    public final List videoFilterList;

    public OnNewVideoFilterList(List list) {
        Intrinsics.checkNotNullParameter(list, "videoFilterList");
        // The list reference is stored as given, so later changes to that list show through this
        // event and its hash.
        this.videoFilterList = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnNewVideoFilterList)) {
            return false;
        }
        return Intrinsics.areEqual(this.videoFilterList, ((OnNewVideoFilterList) obj).videoFilterList);
    }

    @Override
    public final int hashCode() {
        return this.videoFilterList.hashCode();
    }

    @Override
    public final String toString() {
        return FilterUtils.appendListAndString(new StringBuilder("OnNewVideoFilterList(videoFilterList="), this.videoFilterList, ")");
    }
}
