package app.repository

/**
 * The source that downloads stock media (app.media3.MediaDownloader implements it). No caller
 * reaches a member through this type; they cast to the implementation.
 */
interface MediaDownloadSource
