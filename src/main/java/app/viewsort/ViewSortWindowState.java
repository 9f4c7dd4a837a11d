/*
 * Holds the state of a view-and-sort window in final fields: whether the window and its sort-field
 * window are open, whether sort direction is enabled, the view type, the sort field items, the
 * sort direction and an optional ViewAndSortValsaraState. Changes produce new instances through
 * copy or copy$default, where each set mask bit keeps one field of the source state. equals,
 * hashCode and toString all use the same seven fields, so states with equal contents compare and
 * hash alike.
 */
package app.viewsort;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;

import app.render.filter.FilterUtils;

import java.util.List;

public final class ViewSortWindowState {
    public final boolean isWindowOpened;
    public final boolean isSortDirectionEnabled;
    public final boolean isSortFieldWindowOpened;
    public final ViewTypeDirectionType viewTypeDirectionType;
    /**
     * Raw List; areEqual compares it with List.equals, so two states with equal items in the same
     * order are equal.
     */
    public final List viewSortFieldItems;
    public final ViewSortDirectionType viewSortDirectionType;
    /**
     * The one nullable field; the no-argument constructor leaves it null.
     */
    public final ViewAndSortValsaraState viewAndSortValsaraState;

    /**
     * Default state: window and sort-field window closed, sort direction enabled, list view,
     * descending order and no valsara state.
     */
    public ViewSortWindowState() {
        // All values pass through the checked seven-argument constructor; the empty list meets the
        // non-null rule for viewSortFieldItems.
        this(false, true, false, ViewTypeDirectionType.List, CollectionsKt.emptyList(), ViewSortDirectionType.Descending, null);
    }

    public ViewSortWindowState(boolean isWindowOpened,
                               boolean isSortDirectionEnabled,
                               boolean isSortFieldWindowOpened,
                               ViewTypeDirectionType viewTypeDirectionType,
                               List viewSortFieldItems,
                               ViewSortDirectionType viewSortDirectionType,
                               ViewAndSortValsaraState viewAndSortValsaraState) {
        // Only viewAndSortValsaraState is left unchecked here, and equals and hashCode treat it
        // as the only nullable field.
        Intrinsics.checkNotNullParameter(viewTypeDirectionType, "viewTypeDirectionType");
        Intrinsics.checkNotNullParameter(viewSortFieldItems, "viewSortFieldItems");
        Intrinsics.checkNotNullParameter(viewSortDirectionType, "viewSortDirectionType");
        this.isWindowOpened = isWindowOpened;
        this.isSortDirectionEnabled = isSortDirectionEnabled;
        this.isSortFieldWindowOpened = isSortFieldWindowOpened;
        this.viewTypeDirectionType = viewTypeDirectionType;
        this.viewSortFieldItems = viewSortFieldItems;
        this.viewSortDirectionType = viewSortDirectionType;
        this.viewAndSortValsaraState = viewAndSortValsaraState;
    }

    /** copy$default under the name the gallery's view-and-sort callbacks (ViewActionAdapter) call. */
    public static ViewSortWindowState copy(ViewSortWindowState viewWindowState, boolean isWindowOpened, boolean isSortDirectionEnabled, boolean isSortFieldWindowOpened, ViewTypeDirectionType viewTypeDirectionType, List list, ViewSortDirectionType viewSortDirectionType, ViewAndSortValsaraState viewAndSortValsaraState, int mask) {
        // Adds no checks of its own; results and null failures match copy$default exactly.
        return copy$default(viewWindowState, isWindowOpened, isSortDirectionEnabled, isSortFieldWindowOpened, viewTypeDirectionType, list, viewSortDirectionType, viewAndSortValsaraState, mask);
    }

    // Each set bit of mask keeps the matching field of viewWindowState instead of the passed value.
    public static ViewSortWindowState copy$default(ViewSortWindowState viewWindowState, boolean isWindowOpened, boolean isSortDirectionEnabled, boolean isSortFieldWindowOpened, ViewTypeDirectionType viewTypeDirectionType, List list, ViewSortDirectionType viewSortDirectionType, ViewAndSortValsaraState viewAndSortValsaraState, int mask) {
        boolean windowOpened;
        boolean sortDirectionEnabled;
        ViewTypeDirectionType viewTypeDirectionType2;
        List viewSortFieldItems;
        ViewSortDirectionType viewSortDirectionType2;
        ViewAndSortValsaraState viewAndSortValsaraState2;

        // Bits follow field order: 0x1 isWindowOpened, 0x2 isSortDirectionEnabled, 0x4
        // isSortFieldWindowOpened, 0x8 view type, 0x10 item list, 0x20 direction, 0x40 valsara
        // state; mask 0x7F keeps all seven.
        windowOpened = (mask & 1) != 0 ? viewWindowState.isWindowOpened : isWindowOpened;
        sortDirectionEnabled = (mask & 2) != 0 ? viewWindowState.isSortDirectionEnabled : isSortDirectionEnabled;

        // The parameter itself is overwritten rather than copied into a local, so the constructor
        // below receives isSortFieldWindowOpened directly.
        if ((mask & 4) != 0) {
            isSortFieldWindowOpened = viewWindowState.isSortFieldWindowOpened;
        }
        // Mask example: 0x3B (1+2+8+0x10+0x20) replaces only isSortFieldWindowOpened and
        // viewAndSortValsaraState and keeps every other field.
        viewTypeDirectionType2 = ((mask & 8) != 0 ? viewWindowState.viewTypeDirectionType : viewTypeDirectionType);
        viewSortFieldItems = ((mask & 0x10) != 0 ? viewWindowState.viewSortFieldItems : list);
        viewSortDirectionType2 = ((mask & 0x20) != 0 ? viewWindowState.viewSortDirectionType : viewSortDirectionType);
        // With bit 0x40 clear the passed value is used even when null, which is how a copy drops
        // the valsara state.
        viewAndSortValsaraState2 = ((mask & 0x40) != 0 ? viewWindowState.viewAndSortValsaraState : viewAndSortValsaraState);
        // Dereferences viewWindowState, so a null source throws NullPointerException even when
        // mask is 0 and no field was read.
        viewWindowState.getClass();
        // Repeats the constructor's checks on the merged values; a null passed for one of these
        // three with its bit clear fails here.
        Intrinsics.checkNotNullParameter(viewTypeDirectionType2, "viewTypeDirectionType");
        Intrinsics.checkNotNullParameter(viewSortFieldItems, "viewSortFieldItems");
        Intrinsics.checkNotNullParameter(viewSortDirectionType2, "viewSortDirectionType");
        // Arguments are passed positionally in field order, so a new field needs its own mask bit,
        // merged value and slot here.
        return new ViewSortWindowState(windowOpened, sortDirectionEnabled, isSortFieldWindowOpened, viewTypeDirectionType2, viewSortFieldItems, viewSortDirectionType2, viewAndSortValsaraState2);
    }

    /**
     * Enum fields are compared by identity. Lists and the valsara state go through Intrinsics.areEqual, so a
     * null valsara state on both sides counts as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ViewSortWindowState other)) {
            return false;
        } else if (this.isWindowOpened != other.isWindowOpened) {
            return false;
        } else if (this.isSortDirectionEnabled != other.isSortDirectionEnabled) {
            return false;
        } else if (this.isSortFieldWindowOpened != other.isSortFieldWindowOpened) {
            return false;
        } else if (this.viewTypeDirectionType != other.viewTypeDirectionType) {
            return false;
        } else if (!Intrinsics.areEqual(this.viewSortFieldItems, other.viewSortFieldItems)) {
            return false;
        } else if (this.viewSortDirectionType != other.viewSortDirectionType) {
            return false;
        } else {
            return Intrinsics.areEqual(this.viewAndSortValsaraState, other.viewAndSortValsaraState);
        }
    }

    /**
     * Uses the same seven fields as equals so equal states hash equally. A null
     * viewAndSortValsaraState contributes 0, and it is added last without a trailing multiply.
     */
    @Override
    public final int hashCode() {
        // Example: with all three booleans true the steps give 1*31 = 31, (31+1)*31 = 992 and
        // (992+1)*31 = 30783 before the view type is added.
        int result = (this.isWindowOpened ? 1 : 0) * 31;
        result = (result + (this.isSortDirectionEnabled ? 1 : 0)) * 31;
        result = (result + (this.isSortFieldWindowOpened ? 1 : 0)) * 31;
        result = (this.viewTypeDirectionType.hashCode() + result) * 31;
        // The item list goes through FilterUtils.combineHash with the running result and 31
        // instead of an inline step.
        result = FilterUtils.combineHash(this.viewSortFieldItems, result, 31);
        result = (this.viewSortDirectionType.hashCode() + result) * 31;
        return result + (this.viewAndSortValsaraState == null ? 0 : this.viewAndSortValsaraState.hashCode());
    }

    @Override
    public final String toString() {
        // Prints the seven fields by name in declaration order; a null valsara state prints as
        // null through string concatenation.
        return "ViewSortWindowState(isWindowOpened=" + this.isWindowOpened + ", isSortDirectionEnabled=" + this.isSortDirectionEnabled + ", isSortFieldWindowOpened=" + this.isSortFieldWindowOpened + ", viewTypeDirectionType=" + this.viewTypeDirectionType + ", viewSortFieldItems=" + this.viewSortFieldItems + ", viewSortDirectionType=" + this.viewSortDirectionType + ", viewAndSortValsaraState=" + this.viewAndSortValsaraState +
                ')';
    }
}
