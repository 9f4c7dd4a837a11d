/*
 * Holds a snapshot of player status: a list of active players, a list of players that were not
 * found, and a ready flag. Equality, hashing and the string form are all built from these three
 * values.
 */
package luma.player;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import hashing.HashUtils;

import java.util.List;

public final class ActiveLumaPlayersState {
    public final List activeLumaPlayers;
    public final List notFoundLumaPlayers;
    public final boolean ready;

    public ActiveLumaPlayersState(List activeLumaPlayerList, List notFoundLumaPlayerList, boolean isReady) {
        this.activeLumaPlayers = activeLumaPlayerList;
        this.notFoundLumaPlayers = notFoundLumaPlayerList;
        this.ready = isReady;
    }

    @Override
    public final boolean equals(Object n) {
        if (this == n) {
            return true;
        }
        if (!(n instanceof ActiveLumaPlayersState)) {
            return false;
        }
        final ActiveLumaPlayersState controller = (ActiveLumaPlayersState)n;
        // Intrinsics.areEqual compares the lists without failing on null, so two states are equal
        // only when both lists match element by element and the flags agree.
        return Intrinsics.areEqual(this.activeLumaPlayers, controller.activeLumaPlayers) && Intrinsics.areEqual(this.notFoundLumaPlayers, controller.notFoundLumaPlayers) && this.ready == controller.ready;
    }

    @Override
    public final int hashCode() {
        // The active list's hash is multiplied by 31 and passed with the not-found list to
        // HashUtils.combine, so the active list must be non-null here.
        final int hash = HashUtils.combine(this.notFoundLumaPlayers, this.activeLumaPlayers.hashCode() * 31, 31);
        // The ready flag adds 1 when true and 0 when false.
        return hash + (this.ready ? 1 : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ActiveLumaPlayersState(activeLumaPlayerList=");
        sb.append(this.activeLumaPlayers);
        sb.append(", notFoundLumaPlayerList=");
        sb.append(this.notFoundLumaPlayers);
        sb.append(", isReady=");
        return g6_2.l(sb, this.ready, ")");
    }
}
