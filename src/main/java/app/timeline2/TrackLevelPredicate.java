/*
 * A Kotlin Function1 predicate that is true when a track's level equals the current element of a
 * shared IntRef. The ref is read on every call, so a later change to $newLevel.element changes
 * which tracks match. Both variants run the same test.
 */
package app.timeline2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.LumaTrack;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TrackLevelPredicate extends Lambda implements Function1 {
    public final Ref.IntRef $newLevel;
    public final int variant;

    @Override
    public Object invoke(final Object p1) {
        switch (variant) {
            case 0:
                return this.invoke((LumaTrack) p1);
            default:
                return this.invoke((LumaTrack) p1);
        }
    }
    public TrackLevelPredicate(Ref.IntRef newLevel, int variant) {
        // Passing 1 to the Lambda constructor declares an arity of one.
        super(1);
        this.variant = variant;
        this.$newLevel = newLevel;
    }

    public final Boolean invoke(LumaTrack it) {
        switch (variant) {
            case 0 -> {
                // A null track fails here with Kotlin's null-parameter exception.
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getLevel() == this.$newLevel.element;
            }
            default -> {
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getLevel() == this.$newLevel.element;
            }
        }
    }
}
