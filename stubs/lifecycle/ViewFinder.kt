package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Facade for the obfuscated helper the files name lifecycle.ViewFinder: hands on to androidx.lifecycle repeatOnLifecycle. */
object ViewFinder {

    @Suppress("UNCHECKED_CAST")
    suspend fun repeatOnLifecycle(
        owner: LifecycleOwner,
        state: Lifecycle.State,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>
    ) {
        owner.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit)
    }
}
