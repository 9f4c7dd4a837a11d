@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.storyline

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * What the storyline launches when the project it follows is gone (CacheMappingCollector kind 9 on a null project).
 * The storyline keeps its last state; no file shows more (the project flow passes no null).
 */
internal class EditorProjectMissingAction(
    private val viewModel: StoryLineViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        EditorProjectMissingAction(viewModel, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? = Unit

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as EditorProjectMissingAction).invokeSuspend(Result.success(Unit))
}
