/*
 * Signals loading true to each observer, cast to LoadingListener; a non-listener observer throws
 * ClassCastException.
 */
package app.common

internal class CacheNotifyLambda(
    private val owner: ShortcutViewModel
) {
    suspend operator fun invoke() {
        owner.observers.forEach { observer ->
            (observer as LoadingListener).onLoadingChanged(true)
        }
    }
}
