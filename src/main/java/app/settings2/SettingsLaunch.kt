package app.settings2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * launch of a decompiled suspend block (a Java SuspendLambda that is a Function2 of the scope and the
 * continuation, e.g. DeleteProjectDialogStateUpdate), as SettingsViewModel launches them.
 */
fun CoroutineScope.launch(context: CoroutineContext, block: Function2<*, *, *>): Job =
    com.google.android.gms.internal.measurement.l3.R0(this, context, null, block, 0)
