package app.sorting

/**
 * The file list order of the cloud browsers (GoogleDriveRepositoryImpl, GooglePhotosRepository): file models by name,
 * case-insensitive — app.coordinator.ComparatorProvider's file-model case (kind 18), under the name these files use.
 */
class ComparatorProvider<T> : Comparator<T> {
    private val byName = app.coordinator.ComparatorProvider(18)

    override fun compare(a: T, b: T): Int = byName.compare(a, b)

    companion object {
        @JvmField
        val FILE_MODEL_COMPARATOR = ComparatorProvider<com.pelnodor.luma.domain.entity.exportimport.ExportImportModel.FileModel>()
    }
}
