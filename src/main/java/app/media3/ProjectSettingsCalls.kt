package app.media3

import kotlinx.coroutines.flow.Flow
import repository.ProjectSettingsRepository

/*
 * The project settings the media repositories read, on the settings repository the factories pass
 * (its implementation is SettingsStore; other implementations throw ClassCastException).
 */

/** The stored links to the folders the user picked as file sources. */
fun ProjectSettingsRepository.selectedFolderUris(): Flow<Set<String>> = (this as SettingsStore).selectedFolderUris()

/** Drops one picked folder link. */
suspend fun ProjectSettingsRepository.removeSelectedFolderUri(uri: String) = (this as SettingsStore).removeSelectedFolderUri(uri)

/** Drops the link of a root folder (a root folder's src is its stored link). */
suspend fun ProjectSettingsRepository.removeRootFolderUri(src: String) = (this as SettingsStore).removeSelectedFolderUri(src)

fun ProjectSettingsRepository.mediaSourcePath(): Flow<String> = (this as SettingsStore).mediaSourcePath()

fun ProjectSettingsRepository.storyblocksSourcePath(): Flow<String> = (this as SettingsStore).storyblocksSourcePath()

fun ProjectSettingsRepository.filesSourcePath(): Flow<String> = (this as SettingsStore).filesSourcePath()

fun ProjectSettingsRepository.importedSourcePath(): Flow<String> = (this as SettingsStore).importedSourcePath()

/** The Files source's folder (MediaSourceSelector: the folder that holds a picked file). */
suspend fun ProjectSettingsRepository.storeDataLocationPath(path: String) = (this as SettingsStore).setFilesSourcePath(path)

/** The Imported source's folder (MediaSourceSelector: the import folder that holds a picked file). */
suspend fun ProjectSettingsRepository.storeDataLocationName(path: String) = (this as SettingsStore).setImportedSourcePath(path)

/** The Media source's current folder. */
fun ProjectSettingsRepository.getLocationMedia(): Flow<String> = mediaSourcePath()

/** Opens the Media source at [path] next. */
suspend fun ProjectSettingsRepository.storeFolderPathLocationMedia(path: String) = (this as SettingsStore).setMediaSourcePath(path)
