/*
 * Keeps the saved state of ArchiveMapper.restore across suspensions and re-enters restore when
 * resumed.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

// Suspend state of ArchiveMapper.restore.
public final class KeyFrameSyncContinuation extends ContinuationImpl {
    public long J$0;
    public float F$0;
    public ArchiveMapper L$0;
    public String L$1;
    public FrameRateType L$2;
    public List L$3;
    public Iterator L$4;
    public int label;
    public Object result;
    public final ArchiveMapper this$0;

    public KeyFrameSyncContinuation(ArchiveMapper archiveMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = archiveMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so restore takes its state from this object.
        this.label |= Integer.MIN_VALUE;
        // The null and zero arguments are placeholders, since on resumption restore works from
        // this continuation's saved fields.
        return this.this$0.restore(null, null, null, 0L, 0.0f, this);
    }
}
