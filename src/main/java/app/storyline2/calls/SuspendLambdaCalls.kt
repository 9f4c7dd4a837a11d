/*
 * Each internal suspend function below builds one app.storyline2 lambda from the scroller,
 * dispatcher or item lists it is given, with a null completion, and hands it to runLambda. Callers
 * see a plain suspend call that returns whatever the lambda produces.
 */
package app.storyline2.calls

import app.storyline2.ScrollRightIfBehindCoroutine as ScrollRightIfBehindCoroutineLambda
import app.storyline2.ScrollRightCoroutine as ScrollRightCoroutineLambda
import app.storyline2.ScrollLeftCoroutine as ScrollLeftCoroutineLambda
import app.storyline2.ScrollUpCoroutine as ScrollUpCoroutineLambda
import app.storyline2.ScrollDownCoroutine as ScrollDownCoroutineLambda
import app.storyline2.MeasureViewCoroutine as MeasureViewCoroutineLambda
import app.storyline2.ResetCoroutine as ResetCoroutineLambda
import app.storyline2.RemoveItemsCoroutine as RemoveItemsCoroutineLambda
import app.storyline2.UpdateSelectionCoroutine as UpdateSelectionCoroutineLambda
import app.storyline2.StorylineTouchDispatcher
import app.storyline2.TimelineScroller

// The Kotlin callers of app.storyline2 (which import these) run the Java suspend lambdas of this package (SuspendLambda classes taking their
// completion last) as plain suspend calls: each call builds the lambda and runs it in the caller's scope.

private suspend fun runLambda(lambda: (Any?, Any?) -> Any?): Any? =
    kotlinx.coroutines.coroutineScope {
        // The lambda is called as a Function2 whose receiver is this child scope and whose second
        // argument is the caller's continuation c. A normal return value becomes this call's
        // result at once. A COROUTINE_SUSPENDED return makes the call wait until the lambda
        // resumes c. coroutineScope also waits for any children the lambda launched in the scope
        // before it returns.
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { c -> lambda(this, c) }
    }

/**
 * The null passed here is only the constructor's completion; runLambda gives the real continuation
 * through invoke.
 */
internal suspend fun ScrollRightIfBehindCoroutine(scroller: TimelineScroller): Any? =
    runLambda(ScrollRightIfBehindCoroutineLambda(scroller, null))

internal suspend fun ScrollRightCoroutine(scroller: TimelineScroller): Any? = runLambda(ScrollRightCoroutineLambda(scroller, null))

internal suspend fun ScrollLeftCoroutine(scroller: TimelineScroller): Any? = runLambda(ScrollLeftCoroutineLambda(scroller, null))

internal suspend fun ScrollUpCoroutine(scroller: TimelineScroller): Any? = runLambda(ScrollUpCoroutineLambda(scroller, null))

internal suspend fun ScrollDownCoroutine(scroller: TimelineScroller): Any? = runLambda(ScrollDownCoroutineLambda(scroller, null))

internal suspend fun MeasureViewCoroutine(owner: StorylineTouchDispatcher): Any? = runLambda(MeasureViewCoroutineLambda(owner, null))

internal suspend fun ResetCoroutine(owner: StorylineTouchDispatcher): Any? = runLambda(ResetCoroutineLambda(owner, null))

/**
 * The items list is passed through unchanged and is not checked here, so an empty list reaches the
 * lambda as it is.
 */
internal suspend fun RemoveItemsCoroutine(owner: StorylineTouchDispatcher, items: List<*>): Any? =
    runLambda(RemoveItemsCoroutineLambda(owner, items, null))

internal suspend fun UpdateSelectionCoroutine(owner: StorylineTouchDispatcher, selected: List<*>, others: List<*>): Any? =
    runLambda(UpdateSelectionCoroutineLambda(owner, selected, others, null))
