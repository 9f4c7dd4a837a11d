/*
 * Predicate that checks whether a MediaAsset has the same id as a stored target, returning
 * Boolean. Both values of kind take identical paths, so kind has no effect on the result.
 */
package app.storyline.drag;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SameAssetIdPredicate extends Lambda implements Function1 {

    public final MediaAsset target;
    public final int kind;

    public SameAssetIdPredicate(int kind, MediaAsset target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Rejects a null argument through checkNotNullParameter before reading its id. Returns false
     * when the ids differ with != and true otherwise.
     */
    public final Boolean invoke(MediaAsset actual) {
        if (this.kind == 0) {
            Intrinsics.checkNotNullParameter(actual, "it");
            if (actual.getId() != this.target.getId()) {
                return false;
            }
        } else {
            Intrinsics.checkNotNullParameter(actual, "it");
            if (actual.getId() != this.target.getId()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final Object invoke(Object p1) {
        if (this.kind == 0) {
            return this.invoke((MediaAsset) p1);
        } else {
            return this.invoke((MediaAsset) p1);
        }
    }
}
