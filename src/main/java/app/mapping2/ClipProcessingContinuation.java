/*
 * Holds the suspended state of ArchiveMapper.processClip so that call can resume after a
 * suspension. The saved fields keep its locals alive between suspension points, label records
 * where to continue, and invokeSuspend re-enters processClip with this object when the coroutine
 * is resumed.
 */
package app.mapping2;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClipProcessingContinuation extends ContinuationImpl {
    public Object savedObject1;
    public Object savedObject2;
    public String savedString;
    public Object savedObject3;
    public Object savedObject4;
    public Object savedObject5;
    public Object savedObject6;
    public Object savedObject7;
    public Object savedObject8;
    public Serializable savedSerializable;
    public Long savedBoxedLong;
    public long savedLong1;
    public long savedLong2;
    public long savedLong3;
    public long savedLong4;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public float savedFloat;
    public Object result;
    /**
     * Resume point of the suspended call; invokeSuspend sets its top bit before re-entry while the
     * lower bits keep the point.
     */
    public int label;
    public Object savedObject9;
    public Object savedObject10;
    public Object savedObject11;
    public Object savedObject12;
    public Object savedObject13;
    public final ArchiveMapper mapper;

    public ClipProcessingContinuation(ArchiveMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result, flag the resumption and re-enter the suspend function
        this.result = obj;
        this.label |= 0x80000000;
        // Only this continuation carries state into the call; every other argument is null or
        // zero.
        return this.mapper.processClip(null, null, 0L, 0L, 0L, 0, null, this);
    }
}
