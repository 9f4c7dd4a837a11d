package app.export

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The launch blocks of NewProjectDialogAction: a selector's close runs the delayed setter of the
// flag its open cleared (index 2 frame rate, 4 aspect ratio, 6 color space, as updateReadyState's
// indexes 1, 3 and 5 clear them).

class DelayedFlagHSetter(private val owner: NewProjectDialog) : suspend (CoroutineScope) -> Unit {
    constructor(owner: NewProjectDialog, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = DelayedFrameRateFlagSetter(owner).invokeSuspend()
}

class DelayedFlagISetter(private val owner: NewProjectDialog) : suspend (CoroutineScope) -> Unit {
    constructor(owner: NewProjectDialog, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = DelayedAspectRatioFlagSetter(owner).invokeSuspend()
}

class DelayedFlagJSetter(private val owner: NewProjectDialog) : suspend (CoroutineScope) -> Unit {
    constructor(owner: NewProjectDialog, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = DelayedColorSpaceFlagSetter(owner).invokeSuspend()
}
