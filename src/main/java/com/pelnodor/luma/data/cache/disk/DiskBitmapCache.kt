/*
 * Stores bitmaps as files in one directory and tracks them in an access-ordered map from key to
 * file path, so the least recently used files can be deleted. openCache checks the directory and
 * free space before it builds an instance, and the init block rebuilds the map from the prefixed
 * files already on disk. put writes the file on an IO coroutine, registers it and then trims the
 * cache through flushCache. get decodes from disk and re-registers files it finds on disk but not
 * in the map. The map's own monitor guards the map and both counters.
 */
package com.pelnodor.luma.data.cache.disk

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

import app.async.ContextScope as ContextBoundScope

import kotlinx.coroutines.Dispatchers

import encoding.urlEncode

import kotlinx.coroutines.launch

import imaging.saveToFile

import kotlinx.coroutines.Job

import java.io.File
import java.io.FileNotFoundException
import java.io.FilenameFilter
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Collections
import java.util.LinkedHashMap

/**
 * The constructor is private, so instances come only from openCache after its directory checks.
 */
class DiskBitmapCache private constructor(
    private val cacheDir: File,
    private val maxCacheByteSize: Long
) {
    /**
     * This is the entry-count limit; flushCache trims when either this limit or maxCacheByteSize
     * is exceeded.
     */
    private val maxCacheItemSize = 64 // 64 item default
    /**
     * Holds the sum of the tracked file lengths in bytes, narrowed to Int.
     */
    private var cacheByteSize = 0
    private var cacheSize = 0

    /**
     * Bitmap writes launched by put run here, off the caller's thread.
     */
    private val coroutineScope = ContextBoundScope(Job().plus(Dispatchers.IO))

    /**
     * Passing true as accessOrder makes each get move an entry to the end, so the first entry in
     * iteration is the least recently used. The same object serves as the lock.
     */
    private val linkedHashMap: MutableMap<String, String> = Collections.synchronizedMap(
        LinkedHashMap(
            INITIAL_CAPACITY,
            LOAD_FACTOR, true
        )
    )

    companion object
    {
        private val TAG: String = DiskBitmapCache::class.java.name
        private const val INITIAL_CAPACITY = 32
        private const val LOAD_FACTOR = 0.75F
        private const val CACHE_FILENAME_PREFIX = "cache_"
        // This caps how many files one flushCache call deletes.
        private const val MAX_REMOVALS = 4

        private val cacheFileFilter = FilenameFilter { _, s -> s.startsWith(CACHE_FILENAME_PREFIX) }

        @SuppressLint("UsableSpace")
        fun openCache(cacheDir: File, maxByteSize: Long): DiskBitmapCache? {
            if (!cacheDir.exists()) {
                cacheDir.mkdir()
            }
            // If maxByteSize is 10 MB and the disk has 8 MB usable, no cache is created and the
            // method returns null.
            return if (!cacheDir.isDirectory || !cacheDir.canWrite() || cacheDir.usableSpace <= maxByteSize) {
                null
            } else DiskBitmapCache(
                cacheDir,
                maxByteSize
            )
        }
    }

    private fun createFilePath(cacheDir: File, key: String): String? {
        var uri: String? = null
        try {
            // The key is already encoded by getKey and is encoded again here, so the file name is
            // the prefix followed by a twice-encoded URI.
            uri = cacheDir.absolutePath + File.separator + CACHE_FILENAME_PREFIX + key.urlEncode()
        } catch (e: UnsupportedEncodingException) {
            Log.e(TAG, "createFilePath - $e")
        }
        return uri
    }

    /**
     * This runs after the property initializers, so the map and counters already exist when files
     * are re-registered.
     */
    init {
        reconstructLinkedHashMap()
    }

    /**
     * Adds a bitmap to the specified cache. If the key already exists,
     * nothing is written.
     */
    fun put(uriKey: Uri, bitmap: Bitmap) {
        synchronized(
            linkedHashMap
        ) {
            val key: String = getKey(uriKey)
            // The check happens before the write, so two puts for the same key can both write. The
            // private put then adds the byte count only once.
            if (linkedHashMap[key] == null) {
                coroutineScope.launch {
                    runCatching {
                        try {
                            val filePath: String? = createFilePath(cacheDir, key)
                            // If saveToFile returns false, nothing is registered and the counters
                            // stay unchanged.
                            if (filePath != null && bitmap.saveToFile(filePath)) {
                                synchronized(linkedHashMap) {
                                    put(key, filePath)
                                    flushCache()
                                }
                            }
                        } catch (e: FileNotFoundException) {
                            Log.e(TAG, "Error in put: " + e.message)
                        } catch (e: IOException) {
                            Log.e(TAG, "Error in put: " + e.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Add a key-value pair to the cache.
     */
    private fun put(key: String, value: String) {
        val previous = linkedHashMap.put(key, value)
        cacheSize = linkedHashMap.size
        // Bytes are counted only for a new key; replacing the path of an existing key leaves
        // cacheByteSize unchanged.
        if (previous == null) {
            cacheByteSize += File(value).length().toInt()
        }
    }

    // Removes up to MAX_REMOVALS least recently used entries while the cache is over its limits.
    private fun flushCache() {
        var oldestUsed: Map.Entry<String, String?>
        var counter = 0
        // With 64 entries, adding a 65th makes cacheSize 65, which is over 64, so one file is
        // removed and the count returns to 64.
        while (counter < MAX_REMOVALS && (cacheSize > maxCacheItemSize || cacheByteSize > maxCacheByteSize)) {
            // The first entry is the least recently accessed one, because of access ordering.
            oldestUsed = linkedHashMap.entries.iterator().next()
            val value = oldestUsed.value
            if (value != null) {
                val file = File(value)
                val fileSize = file.length()
                linkedHashMap.remove(oldestUsed.key)
                file.delete()
                cacheSize = linkedHashMap.size
                cacheByteSize -= fileSize.toInt()
                counter++
            }
        }
    }

    /**
     * Get the key for the given uri: the URL-encoded uri string.
     */
    private fun getKey(uriKey: Uri): String
    {
        val str = uriKey.toString()
        return str.urlEncode()
    }

    /**
     * Look through all the contents of the cache directory and use that to construct
     * the linked hash map.
     */
    private fun reconstructLinkedHashMap()
    {
        val cachedFiles: Array<File>? = cacheDir.listFiles(cacheFileFilter)

        cachedFiles?.forEach {
            val name = it.absolutePath.substringAfterLast(File.separator)
            // Decoding once removes the encoding added in createFilePath and gives back the key
            // that getKey produces.
            val key: String = URLDecoder.decode(name.substringAfter(CACHE_FILENAME_PREFIX), "UTF-8")
            put(key, it.absolutePath)
        }
    }

    fun clearCache()
    {
        // Files are deleted here, and the map and counters are reset along with them.
        synchronized(linkedHashMap) {
            val cachedFiles: Array<File>? = cacheDir.listFiles(cacheFileFilter)
            if (cachedFiles != null) {
                for (file in cachedFiles) {
                    file.delete()
                }
            }
            linkedHashMap.clear()
            cacheSize = 0
            cacheByteSize = 0
        }
    }

    /**
     * Check if the cache contains the key, then attempt to return the decoded bitmap
     */
    fun get(uriKey: Uri): Bitmap? =
        synchronized(linkedHashMap) {
            var value: String? = null
            val key: String = getKey(uriKey)
            // Reading through get also moves the entry to the most-recently-used end.
            if (linkedHashMap.get(key).also { value = it } != null) {
                BitmapFactory.decodeFile(value)
            } else {
                val diskPath: String? = createFilePath(cacheDir, key)
                // A file on disk that the map does not track is added back before decoding;
                // BitmapFactory returns null if the file cannot be decoded.
                if (diskPath != null && File(diskPath).exists()) {
                    put(key, diskPath)
                    BitmapFactory.decodeFile(diskPath)
                } else {
                    null
                }
            }
        }

    fun containsKey(uriKey: Uri): Boolean
    {
        // This runs without the lock, and containsKey does not change the access order.
        return linkedHashMap.containsKey(getKey(uriKey))
    }
}
