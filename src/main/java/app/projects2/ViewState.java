/*
 * Wraps a single non-null project list player state, and equality, hashing and printing all depend
 * on that value alone.
 */
package app.projects2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewState {
    public final ProjectListPlayerState projectListPlayerState;

    public ViewState(ProjectListPlayerState playerState) {
        // Rejecting null here means hashCode can call into the field without its own null check.
        Intrinsics.checkNotNullParameter(playerState, "projectListPlayerState");
        this.projectListPlayerState = playerState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        // Compares the stored states by identity, so two view states are equal only when they hold
        // the same state object.
        return projectListPlayerState == ((ViewState) obj).projectListPlayerState;
    }

    @Override
    public final int hashCode() {
        return this.projectListPlayerState.hashCode();
    }

    @Override
    public final String toString() {
        return "ViewState(projectListPlayerState=" + this.projectListPlayerState + ")";
    }
}
