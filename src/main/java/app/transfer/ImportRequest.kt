package app.transfer

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType

/** A file handed to the import service (in the start intent's file list). */
sealed class ImportRequest : Parcelable {
    /** Id of the [ImportType] the file is imported as. */
    abstract val importTypeId: Int

    val importType: ImportType get() = ImportType.getById(importTypeId)

    override fun describeContents(): Int = 0
}

/** A local file, given by its content or file [uri]; its type is read from the file. */
class UriImportRequest(val uri: Uri, override val importTypeId: Int) : ImportRequest() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeInt(importTypeId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UriImportRequest> {
            override fun createFromParcel(source: Parcel): UriImportRequest = UriImportRequest(
                source.readParcelable<Uri>(Uri::class.java.classLoader)!!,
                source.readInt(),
            )

            override fun newArray(size: Int): Array<UriImportRequest?> = arrayOfNulls(size)
        }
    }
}

/** A file whose type is known beforehand ([fileTypeId], a FileType id). */
open class TypedImportRequest(val fileTypeId: Int, override val importTypeId: Int) : ImportRequest() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(fileTypeId)
        dest.writeInt(importTypeId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TypedImportRequest> {
            override fun createFromParcel(source: Parcel): TypedImportRequest =
                TypedImportRequest(source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<TypedImportRequest?> = arrayOfNulls(size)
        }
    }
}

/**
 * A file picked in a cloud source of the import window: [projectId] is its id in the source,
 * [type] its FileType id, [fileCategory] the source's ExportImportPath id and [importFolder] the
 * ImportType id.
 */
class ImportSelection(
    val projectId: String,
    type: Int,
    val name: String,
    val size: Long?,
    val fileCategory: Int,
    importFolder: Int,
) : TypedImportRequest(type, importFolder) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(projectId)
        dest.writeInt(fileTypeId)
        dest.writeString(name)
        dest.writeValue(size)
        dest.writeInt(fileCategory)
        dest.writeInt(importTypeId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImportSelection> {
            override fun createFromParcel(source: Parcel): ImportSelection = ImportSelection(
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readValue(Long::class.java.classLoader) as Long?,
                source.readInt(),
                source.readInt(),
            )

            override fun newArray(size: Int): Array<ImportSelection?> = arrayOfNulls(size)
        }
    }
}

/** The import window's name for an [ImportSelection] (BuildImportFileList); the service reads no [pathId], the folder it was picked in. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TransferItem(id: String, pathId: String?, type: Int, filename: String, sizeBytes: Long?, sourceId: Int, importType: Int) =
    ImportSelection(id, type, filename, sizeBytes, sourceId, importType)
