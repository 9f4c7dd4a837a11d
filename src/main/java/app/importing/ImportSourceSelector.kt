/*
 * Loads the import sources of one import type from the repository and shapes them for two screens.
 * The edit screen gets separate lists of available and in-use sources. The selection screen gets
 * only the in-use sources, followed by an add/edit entry, together with the storage state. Both
 * reads and the save go to the repository on every call, and nothing is cached here, so each
 * screen sees the sources as they were last stored.
 */
package app.importing

import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceState
import com.pelnodor.luma.domain.entity.exportimport.editsource.toItem
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import app.repository.FileSystemRepository
import app.media3.ImportSourceRepository
import app.repository.ResourceRepository

class ImportSourceSelector(
    private val importSourceRepo: ImportSourceRepository,
    private val fileSystemRepo: FileSystemRepository,
    private val resourceRepo: ResourceRepository
) {

    /** The stored import sources of [importType]. */
    suspend fun loadImportSources(importType: ImportType) = importSourceRepo.loadImportSources(importType)

    /** Stores the edited import sources (UpdateImportSourcesState). */
    suspend fun createImportSources(sources: List<ExportImportModel.ImportSourceModel>) =
        importSourceRepo.saveImportSources(sources)

    /**
     * Both lists come from a single load, and each is sorted by kind before being turned into
     * items. A source whose location is neither Available nor InUse appears in neither list.
     */
    suspend fun getEditSourceState(importType: ImportType): EditSourceState {
        val importSources = importSourceRepo.loadImportSources(importType)
        val all = importSources
            .filter { it.importSourceLocation == SourceLocation.Available }
            .sortedWith(ComparatorByKind())
            .map { it.toItem() }
        val inUse = importSources
            .filter { it.importSourceLocation == SourceLocation.InUse }
            .sortedWith(ComparatorByKind())
            .map { it.toItem() }
        return EditSourceState(all, inUse, false)
    }

    /**
     * Only in-use sources are offered here, sorted by kind. The list is made mutable so that the
     * add/edit entry can be appended to it.
     */
    suspend fun openImportSourceSelection(importType: ImportType): ImportState.ImportSourceSelectionOpen {
        val importSources = importSourceRepo.loadImportSources(importType)
            .filter { it.importSourceLocation == SourceLocation.InUse }
            .sortedWith(ComparatorByKind()).toMutableList()

        // The add/edit entry is appended after sorting, so it always comes last whatever order
        // ComparatorByKind gives. Its title is read from the string resources on each call.
        importSources.add(
            ExportImportModel.ImportSourceModel(
                importType = importType,
                importSource = ExportImportPath.AddEdit,
                importSourceLocation = SourceLocation.InUse,
                importSourceTitle = resourceRepo.getString(R.string.export_import_path__add_edit_sources)
            )
        )

        // The selection screen shows the bytes free for an import beside the sources.
        return ImportState.ImportSourceSelectionOpen(
            importSources = importSources,
            availableSpace = fileSystemRepo.storageState()
        )
    }
}
