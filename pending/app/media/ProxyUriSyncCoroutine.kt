package app.media

internal class ProxyUriSyncCoroutine(
    val repository: MediaSyncer,
    val mediaList: List<String>,
) {

    suspend fun run() {
        // The proxy list is narrowed to the uris that still appear in mediaList.
        val proxyMedias = repository.proxyRenderingRepository.localSource.dao.getAllProxyMediaUri()
        // keeps only the proxy uris that also occur in mediaList
        val matching = proxyMedias - (proxyMedias - mediaList.toSet()).toSet()

        repository.proxyRenderingRepository.updateProxyMediaUris(matching)
    }
}
