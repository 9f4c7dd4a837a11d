/*
 * Holds the resume state of LutCache.saveLut, with lutTable, stateValue and ownerRef kept between
 * suspensions. invokeSuspend stores the resumed value, sets the sign bit of label and re-enters
 * saveLut with a null argument and this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import com.pelnodor.luma.domain.entity.filters.video.lut.LutTable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LutContinuation
        extends ContinuationImpl {

    public final LutCache owner;
    public LutCache ownerRef;
    public int label;
    public Object result;
    public LutTable lutTable;
    public Object stateValue;

    public LutContinuation(LutCache lutCache,
            Continuation<Object> completion) {

        super(completion);
        this.owner = lutCache;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveLut(null, this);
    }
}
