package vl

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

/**
 * Facade for the shrunk Kotlin/androidx helpers that the files call under this name: x0 -> `lazy`,
 * T -> androidx.core `ViewGroup.children`, v0 -> kotlinx.coroutines `joinAll`. The app helpers under this
 * name (E0, f0, o1, u1) and the range helpers l1, t1 of AudioEncoder2 are not here.
 */
object e0_2 {
    @JvmStatic
    fun <T> x0(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun T(viewGroup: ViewGroup): Sequence<View> = viewGroup.children

    @JvmStatic
    suspend fun v0(jobs: Collection<Job>) = jobs.joinAll()
}
