package tasks

import kotlinx.coroutines.CoroutineScope

/** Runs tasks in [scope]; a failed task is handed to [onFailure] there (androidx.room e_2 kind 4, TaskFailedCoroutine). */
class TaskRunner(
    @JvmField val scope: CoroutineScope,
    val onFailure: (Task<*, *>, Throwable?) -> Unit,
)
