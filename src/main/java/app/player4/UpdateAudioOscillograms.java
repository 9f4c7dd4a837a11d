/*
 * Event carrying a list of assets. Two events are equal when their lists are equal by List.equals,
 * and the hash is the list's own hash.
 */
package app.player4;

import app.render.filter.FilterUtils;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class UpdateAudioOscillograms extends ProjectAction {
    public final List assets;

    public UpdateAudioOscillograms(List list) {
        this.assets = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateAudioOscillograms)) {
            return false;
        }
        UpdateAudioOscillograms updateAudioOscillograms = (UpdateAudioOscillograms) obj;
        // areEqual compares by content, so two distinct lists with the same elements in the same
        // order count as equal.
        if (!Intrinsics.areEqual(this.assets, updateAudioOscillograms.assets)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A content-based hash, so it changes if the list is modified after the event is put into
        // a hash-based collection.
        return this.assets.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("UpdateAudioOscillograms(asssets=");
        return FilterUtils.appendListAndString(sb, this.assets, ")");
    }
}
