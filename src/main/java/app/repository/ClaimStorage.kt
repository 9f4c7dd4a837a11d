package app.repository

/**
 * The Vimeo account and upload repository (app.media3.VimeoRepository), as the export components
 * hold it; they call nothing through this type.
 */
interface ClaimStorage
