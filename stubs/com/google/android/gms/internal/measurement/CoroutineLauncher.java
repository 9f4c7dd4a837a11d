package com.google.android.gms.internal.measurement;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Facade for kotlinx.coroutines' launch with default arguments (BuildersKt.launch$default) under the
 * name the player view model's lambdas use; the same as l3.R0.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** launch; a null context or start stands for the default, defaults is the caller's mask. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return l3.R0(scope, context, start, block, defaults);
    }
}
