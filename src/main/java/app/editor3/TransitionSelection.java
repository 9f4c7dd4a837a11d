/*
 * Selection of a transition effect by numeric id, with durationMs fixed at 2000 for every
 * instance.
 */
package app.editor3;

public final class TransitionSelection extends MediaSelection {
    public final int transitionEffectId;

    public final long durationMs = 2000;

    /**
     * Any int is accepted as the id; no range check is made.
     */
    public TransitionSelection(int i) {
        this.transitionEffectId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionSelection)) {
            return false;
        }
        TransitionSelection transitionSelection = (TransitionSelection) obj;
        if (this.transitionEffectId != transitionSelection.transitionEffectId) {
            return false;
        }
        // Always true for two instances because both hold 2000, so only the id decides equality.
        return this.durationMs == transitionSelection.durationMs;
    }

    @Override
    public final int hashCode() {
        // Combines the two as 31*id + Long.hashCode(2000); that hash is 2000, so id 3 gives 93 +
        // 2000 = 2093.
        return Long.hashCode(this.durationMs) + (Integer.hashCode(this.transitionEffectId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Transition(transitionEffectId=");
        sb.append(this.transitionEffectId);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(")");
        return sb.toString();
    }
}
