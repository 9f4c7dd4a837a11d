package com.google.android.gms.internal.measurement;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Facade for kotlinx.coroutines' launch with default arguments (BuildersKt.launch$default) under the
 * name PlayerCallbackReference (launch) and DisputeLaunchCoroutine (R0) use; the same as l3.R0.
 */
public final class StorylineViewModel {
    private StorylineViewModel() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return l3.R0(scope, context, start, block, defaults);
    }

    public static Job R0(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return l3.R0(scope, context, start, block, defaults);
    }
}
