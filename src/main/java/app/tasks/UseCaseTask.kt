package app.tasks

import tasks.Task

/** [Task] under the name the Kotlin use cases give it. */
interface UseCaseTask<in P, out R> : Task<P, R>
