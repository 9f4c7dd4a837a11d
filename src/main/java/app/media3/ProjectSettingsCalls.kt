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
