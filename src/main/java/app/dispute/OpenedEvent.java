/*
 * Window state carrying an id and its non-null title. Two values are equal when both the id and
 * the title match, and hashCode mixes the same two fields so that equal values hash alike.
 */
package app.dispute;

import kotlin.jvm.internal.Intrinsics;

public final class OpenedEvent implements ClaimDisputeWindowState {

    public final int valsaRaId;
    public final String valsaRaIdTitle;

    public OpenedEvent(int valsaRaId, String valsaRaIdTitle) {
        Intrinsics.checkNotNullParameter(valsaRaIdTitle, "valsaRaIdTitle");
        this.valsaRaId = valsaRaId;
        this.valsaRaIdTitle = valsaRaIdTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OpenedEvent)) return false;
        OpenedEvent openedEvent = (OpenedEvent) obj;
        if (this.valsaRaId != openedEvent.valsaRaId) return false;
        if (!Intrinsics.areEqual(this.valsaRaIdTitle, openedEvent.valsaRaIdTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 2 with title "A" gives "A".hashCode() + 2 * 31 = 65 + 62 = 127.
        return this.valsaRaIdTitle.hashCode() + (Integer.hashCode(this.valsaRaId) * 31);
    }

    @Override
    public final String toString() {
        return "Opened(valsaRaId=" + this.valsaRaId + ", valsaRaIdTitle=" + this.valsaRaIdTitle + ")";
    }

}
