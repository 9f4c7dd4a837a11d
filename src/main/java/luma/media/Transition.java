/*
 * Timeline item that wraps an editor.Transition effect; equality, hashing and string form all
 * delegate to that effect. The wrapped type shares this class's simple name, so it is written
 * fully qualified.
 */
package luma.media;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Transition extends TimelineItem {

    public final editor.Transition effect;

    public Transition(@NotNull editor.Transition effect) {
        this.effect = effect;
    }

    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof Transition)) {
            return false;
        } else {

            Transition other = (Transition) obj;

            if (!Intrinsics.areEqual(this.effect, other.effect)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // Same hash as the effect itself.
        return this.effect.hashCode();
    }

    public final String toString() {
        return "Transition(effect=" + this.effect + ')';
    }
}
