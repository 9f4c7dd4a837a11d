/*
 * Turns a progress fraction into a call on a three-argument listener for one media asset. invoke
 * casts its argument to Number and passes the float value to reportProgress. reportProgress then
 * hands the listener the asset's name, the fixed startBytes and a value interpolated from
 * baseValue and scale, and invoke returns Unit.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.MediaAsset;
import kotlin.Unit;
import kotlin.math.MathKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class AssetProgressReporter extends Lambda implements Function1 {
    public final Function3 listener;
    public final int caseIndex;
    public final long startBytes;
    public final long baseValue;
    public final MediaAsset asset;
    public final long scale;

    public AssetProgressReporter(Function3 progressListener, MediaAsset mediaAsset, long startBytes, long baseValue, long scale, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.listener = progressListener;
        this.asset = mediaAsset;
        this.startBytes = startBytes;
        this.baseValue = baseValue;
        this.scale = scale;
    }

    public final void reportProgress(float currentProgress) {
        int caseIndex = this.caseIndex;
        Function3 progressListener = this.listener;
        long scaleBytes = this.scale;
        long baseBytes = this.baseValue;
        long offset = this.startBytes;
        MediaAsset asset = this.asset;
        // Both branches make the same call, so caseIndex does not change what the listener
        // receives.
        switch (caseIndex) {
            case 0:
                // Linear interpolation: with baseValue 1000, scale 500 and progress 0.4 the
                // listener gets roundToLong(1000 + 500 × 0.4) = 1200; progress 0 gives baseValue
                // and 1 gives baseValue + scale.
                progressListener.invoke(asset.getName(), offset, MathKt.roundToLong((float) baseBytes + (float) scaleBytes * currentProgress));
                break;
            default:
                progressListener.invoke(asset.getName(), offset, MathKt.roundToLong((float) baseBytes + (float) scaleBytes * currentProgress));
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // An argument that is not a Number fails here with ClassCastException before the
                // listener is called.
                this.reportProgress(((Number) obj).floatValue());
                return unit;
            default:
                this.reportProgress(((Number) obj).floatValue());
                return unit;
        }
    }
}
