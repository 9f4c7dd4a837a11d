/*
 * Suspend lambda that receives the stored ScoringProto and returns a copy whose player limit,
 * memory-killer flag and ChromeOS flag come from a ScoringData. It never suspends, so each call
 * yields the new proto straight away.
 */
package scoring;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;
import com.google.protobuf.GeneratedMessageLite;
import com.pelnodor.luma.data.proto.ScoringProto;
import com.pelnodor.luma.domain.entity.scoring.ScoringData;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class UpdateScoringAction extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set by create to the stored proto this run should update.
    */
   public Object proto;
   public final ScoringData data;

   public UpdateScoringAction(ScoringData data, Continuation continuation) {
      super(2, continuation);
      this.data = data;
   }

   @Override
   public final Continuation create(Object proto, Continuation continuation) {
      // Each run gets a new instance holding its own proto, so runs do not overwrite one another's
      // input.
      UpdateScoringAction action = new UpdateScoringAction(this.data, continuation);
      action.proto = proto;
      return action;
   }

   @Override
   public final Object invoke(Object proto, Object continuation) {
      // Runs the body at once with Unit as the resume value.
      return ((UpdateScoringAction)this.create((ScoringProto)proto, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the lambda was resumed with a failure result.
      ResultKt.throwOnFailure(result);
      ScoringProto.Builder builder = (ScoringProto.Builder)((ScoringProto)this.proto).toBuilder();
      ScoringData data = this.data;
      // The builder starts as a copy, so the stored proto is not changed; for example, a
      // maxPlayerAmount of 2 gives a new proto with 2, and any field not set here keeps its stored
      // value.
      GeneratedMessageLite updated = builder.setMaxPlayerAmount(data.getMaxPlayerAmount()).setHasMemoryKillerLimitation(data.getHasMemoryKillerLimitation()).setIsChromeOs(data.isChromeOs()).build();
      Intrinsics.checkNotNullExpressionValue(updated, "pref.toBuilder()\n       \u2026\n                .build()");
      return updated;
   }
}
