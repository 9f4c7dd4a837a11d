/*
 * Builds a StoryblocksFilter from four Boolean inputs as a suspending five-argument function whose
 * fifth argument is the continuation.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.storyblocks.StoryblocksFilter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class StoryblocksFilterBuilder extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public boolean audioFlag;
    public boolean videoFlag;
    public boolean otherFlag;
    public boolean imageFlag;

    public StoryblocksFilterBuilder(Continuation continuation) {
        super(5, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Unboxing makes a null input throw. The inputs map in order: first to audio, second to
        // video, third to other and fourth to image, and that same order is passed to the
        // StoryblocksFilter constructor.
        boolean first = (Boolean) obj;
        boolean second = (Boolean) obj2;
        boolean third = (Boolean) obj3;
        boolean fourth = (Boolean) obj4;
        // A fresh instance per call keeps the flags of separate calls apart.
        StoryblocksFilterBuilder builder = new StoryblocksFilterBuilder((Continuation) obj5);
        builder.audioFlag = first;
        builder.videoFlag = second;
        builder.otherFlag = third;
        builder.imageFlag = fourth;
        return builder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Nothing suspends here, so the filter is returned directly; throwOnFailure rethrows if
        // the resume value is a failure.
        return new StoryblocksFilter(this.audioFlag, this.videoFlag, this.otherFlag, this.imageFlag);
    }
}
