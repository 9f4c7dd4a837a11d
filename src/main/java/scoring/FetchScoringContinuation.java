/*
 * Holds the suspended state of ScoringFetcher.fetchScoring and re-enters that method when the
 * coroutine resumes.
 */
package scoring;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchScoringContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ScoringFetcher owner;

   public FetchScoringContinuation(ScoringFetcher owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption of the suspended fetch
      this.label |= Integer.MIN_VALUE;
      // Resumption passes only this continuation, which carries the stored result and flagged
      // label.
      return this.owner.fetchScoring(this);
   }
}
