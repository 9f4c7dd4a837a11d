/*
 * Runs a suspending step that takes a Project, clears its selections and passes it to
 * EditorViewModel.relocate with the clip id, transition and position, then returns the same
 * project. It works as a state machine: label 0 is the first run and label 1 is the resume after
 * relocate has suspended. The project is kept in a field so the resumed run can still return it.
 * invoke builds a fresh copy through create and starts it with Unit, so an instance built with a
 * null completion can be handed on as a function of Project.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.editor3

import app.util.CoroutineUtils
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ApplyTransitionCoroutine(
    private val viewModel: EditorViewModel,
    private val clipId: Long,
    private val transition: MediaAsset.Transition,
    private val position: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Project, Continuation<Any?>, Any?> {
    /**
     * Is 0 before the first step and 1 once relocate has been called; any other value on resume
     * throws.
     */
    private var label = 0

    /**
     * Holds the Project given to create and survives suspension, so the resumed run returns that
     * same project.
     */
    private var project: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = ApplyTransitionCoroutine(
            viewModel,
            clipId,
            transition,
            position,
            completion as Continuation<Any?>
        )
        coroutine.project = value
        return coroutine as Continuation<Unit>
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val project: Project
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            project = this.project as Project
            // On resume, a failure passed back from relocate is rethrown here instead of returning
            // the project.
            CoroutineUtils.throwOnFailure(obj)
        } else {
            CoroutineUtils.throwOnFailure(obj)
            project = this.project as Project
            project.clearSelections()
            this.project = project
            // Set before the call so that, if relocate suspends and later resumes this
            // continuation, the run takes the label 1 branch instead of clearing and relocating
            // again.
            this.label = 1
            // 16: bit mask of the parameters left at their default values
            val result = EditorViewModel.relocate(
                this.viewModel, clipId, project, transition, position, false, true, this, 16
            )
            if (result === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // Both paths return the project itself, never relocate's result.
        return project
    }

    override fun invoke(project: Project, continuation: Continuation<Any?>): Any? {
        return (create(project, continuation) as ApplyTransitionCoroutine).invokeSuspend(Result.success<Any?>(Unit))
    }
}
