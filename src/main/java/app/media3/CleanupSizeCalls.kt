package app.media3

/*
 * The cleanup sizes CleanupRepository.getCleanupData reads from MediaStorageManager. Where the
 * manager has the measure, it is used; the kinds no file measures report 0 KB.
 */

/** Proxies still used by a project: all proxies less the unused ones. */
suspend fun MediaStorageManager.getBoundProxySizeKb(): Long = getProxySizeKb() - getUnusedProxySizeKb()

/** Files no project or library row points at any more: no file shows how they are found, so 0. */
fun MediaStorageManager.getForgottenSizeKb(): Long = 0L

/** Truncated media copies: no file shows how they are found, so 0. */
fun MediaStorageManager.getTruncatedMediaSizeKb(): Long = 0L

/** Sidecar files of rendered proxies: no file shows where they lie, so 0. */
@Suppress("UnusedReceiverParameter")
fun ProxyRenderingRepository.getSidecarsSizeKb(): Long = 0L

/** The reversed-media cache as gallery items: no file shows how its files are listed, so none. */
@Suppress("UnusedReceiverParameter")
fun ReversedCacheRepository.getReversedMedia(): List<com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel> = emptyList()

/**
 * The rendered proxies (the repository's proxy records) as gallery videos: the proxy media a clip takes as its src,
 * the proxy file as its path and size (MediaStorageManager measures them and compares the src with the projects').
 */
suspend fun ProxyRenderingRepository.getProxyMedia(): List<com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel> =
    app.proxy.ProxyRenderingAccess(this).loadProxyState().map { proxy ->
        val file = java.io.File(java.net.URI(proxy.proxyFileUriString).path)
        com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel.GalleryVideoModel(id = 0L, src = proxy.proxyMediaUriString,
            filePath = file.path, title = file.name, hasAudio = false, info = "", created = java.util.Date(file.lastModified()),
            modified = java.util.Date(file.lastModified()), fileSize = file.length(), duration = 0L, ratio = 0f,
            audioBitrate = 0, sampleRateHz = 0, resolution = 0, frameRate = 0f,
            aspectRatioType = com.pelnodor.luma.domain.entity.AspectRatioType.BasedOnFirstVideoClipAdded, width = 0, height = 0,
            rotation = 0f, isUnsupportedVideo = false, videoCodec = "", audioCodec = "", colorStandard = 0, colorTransfer = 0,
            bitrate = 0, channelCount = 0, audioTrackList = emptyList(), pcmEncoding = 0, isFfmpegAudioProhibited = false,
            audioExtractorType = com.pelnodor.luma.domain.entity.DomainExtractorType.Native,
            videoExtractorType = com.pelnodor.luma.domain.entity.DomainExtractorType.Native, markerList = emptyList())
    }
