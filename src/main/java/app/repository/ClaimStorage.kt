package app.repository

/**
 * The Vimeo account repository as the export interactor and CacheClearer are handed it (the
 * implementation is app.media3.VimeoRepository; they cast it to that class for its calls).
 */
interface ClaimStorage
