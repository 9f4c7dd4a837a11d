/*
 * Keeps the local state of ArchiveMapper.applyStream alive across its suspension points and
 * resumes that method. The public fields carry its values between steps. When the coroutine
 * machinery calls invokeSuspend, the resumed value is stored and owner's applyStream is entered
 * again with this object as its continuation.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;

// Suspend state of ArchiveMapper.applyStream.
public final class ApplyStreamContinuation extends ContinuationImpl {
    public long startTimeMs;
    public long endTimeMs;
    public long startLocalTimeMs;
    public Object result;
    public int label;
    public ArchiveMapper processor;
    public LumaProjectStream lumaStream;
    public Function5 callback;
    public Effect[] processorList;
    public Effect[] effects;
    public final ArchiveMapper owner;

    public ApplyStreamContinuation(ArchiveMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the top bit leaves the step number in the low bits and, as is usual in Kotlin
        // coroutines, marks this call as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return owner.applyStream(null, 0L, 0L, 0L, null, null, null, this);
    }
}
