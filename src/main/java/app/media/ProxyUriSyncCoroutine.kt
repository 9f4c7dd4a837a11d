package app.media

internal class ProxyUriSyncCoroutine(
    val repository: MediaSyncer,
    val mediaList: List<String>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The step as MediaSyncer launches it: `ProxyUriSyncCoroutine(this, srcs, null)`. */
    constructor(repository: MediaSyncer, mediaList: List<String>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(repository, mediaList)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // The proxy list is narrowed to the uris that still appear in mediaList.
        val proxyMedias = repository.proxyRenderingRepository.proxyDataStore.proxyRenderedDao.getAllProxyMediaUri()
        // keeps only the proxy uris that also occur in mediaList
        val matching = proxyMedias - (proxyMedias - mediaList.toSet()).toSet()

        // The proxies of media gone from the device are dropped.
        repository.proxyRenderingRepository.deleteProxyMediaUris(matching)
    }
}
