package app.obvidor

import kotlinx.coroutines.CoroutineScope

/** The refresh that runs each time the frame-fit panel resumes ([videoRefreshJob]). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun VeldaDexResumeJob(viewModel: VeldaDexViewModel, completion: Any?): suspend CoroutineScope.() -> Unit =
    { with(viewModel) { videoRefreshJob() } }
