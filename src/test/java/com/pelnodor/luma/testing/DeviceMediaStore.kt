package com.pelnodor.luma.testing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import org.robolectric.Robolectric

/**
 * Test stand-in for the device's media store (authority "media", which Robolectric has not): an inserted entry is a file
 * named by its display name in [folder]; the entry's URI opens that file.
 */
class DeviceMediaStore : ContentProvider() {
    private val entries = mutableListOf<File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        entries += File(folder, values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        return ContentUris.withAppendedId(uri, entries.size.toLong())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(entries[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME))

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        lateinit var folder: File

        /** Registers the store, as the device has one; its files are written to [into]. */
        fun install(into: File) {
            folder = into.apply { mkdirs() }
            Robolectric.buildContentProvider(DeviceMediaStore::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        }
    }
}
