/*
 * Value object for previewing one transition effect id with a fixed 2000 ms duration. equals
 * compares only transitionEffectId. hashCode adds Long.hashCode(2000), which is 2000, to 31 times
 * the id's hash, so id 5 gives 155 + 2000 = 2155. toString always reports durationMs=2000.
 */
package app.gallery;

import app.util.StringBuilderUtil;

public final class ShowTransitionPreview implements Marker2 {
    public final int transitionEffectId;

    public ShowTransitionPreview(int transitionEffectId) {
        this.transitionEffectId = transitionEffectId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowTransitionPreview)) {
            return false;
        }
        int otherId = ((ShowTransitionPreview) other).transitionEffectId;
        return this.transitionEffectId == otherId;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.transitionEffectId) * 31;
        return Long.hashCode(2000L) + i;
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.appendAndBuild(new StringBuilder("ShowTransitionPreview(transitionEffectId="),
                this.transitionEffectId, ", durationMs=2000)");
    }
}
