/*
 * Lists the known export and import destinations as singleton objects, each with a numeric id and
 * an optional display name, where Default has id 21 and no name. getById maps a stored id back to
 * its object.
 */
package com.pelnodor.luma.domain.entity.exportimport

sealed class ExportImportPath(
        val id: Int,
        val name: String?
) {
    object Default : ExportImportPath(21, null)

    object Box : ExportImportPath(1, "Box")

    object SanDiskIXpand : ExportImportPath(2, "SanDiskIXpand")

    object GooglePhotos : ExportImportPath(3, "Google Photos")

    object WD : ExportImportPath(4, "WD")

    object Dropbox : ExportImportPath(5, "Dropbox")

    object GoogleDrive : ExportImportPath(6, "Google Drive")

    object OneDrive : ExportImportPath(7, "OneDrive")

    object Files : ExportImportPath(8, "Files")

    object FrameIO : ExportImportPath(9, "FrameIO")

    object Gnarbox : ExportImportPath(10, "GNARBOX")

    object WirelessNetworkDrive : ExportImportPath(11, "Wireless Network Drive")

    object Media : ExportImportPath(12, "Media")

    object Weibo : ExportImportPath(13, "Weibo")

    object Vimeo : ExportImportPath(15, "Vimeo")

    object YouTube : ExportImportPath(14, "YouTube")

    object RenderedMoviesFolder : ExportImportPath(17, "Rendered Movies Folder")

    object ProxyMoviesFolder : ExportImportPath(18, "Proxy Movies Folder")

    object AWS : ExportImportPath(19, "AWS")

    object AddEdit : ExportImportPath(20, "AddEdit")

    companion object {

        @Throws
        fun getById(id: Int): ExportImportPath {
            // Looks at the objectInstance of each sealed subclass and returns the first whose id
            // matches, so ids must stay distinct. An id with no object, such as 16, throws
            // IllegalArgumentException, and the lookup needs Kotlin reflection at runtime.
            return ExportImportPath::class.sealedSubclasses.mapNotNull { it.objectInstance }.find { it.id == id }
                    ?: throw IllegalArgumentException()
        }
    }
}
