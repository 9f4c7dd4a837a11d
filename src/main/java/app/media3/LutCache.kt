/*
 * Caches parsed LUT tables for custom filters in three tiers: a 20-entry in-memory LRU keyed by
 * database id, JSON copies named "<id>.json" in a LUTCache folder under the app cache dir, and the
 * source file read through the content resolver. Rows in lutDao decide what survives: preloadCache
 * deletes disk copies that have no row and warms memory from up to 20 rows. saveLut and
 * addPresetLut parse the source, insert a row, then fill both caches under the new id. loadTable
 * tries memory, then disk, then reparses, so a disk copy that cannot be used is deleted and
 * rebuilt.
 */
package app.media3

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import app.mapping2.LutPresetMapper
import app.storage.MediaUriRepository
import app.repository.CustomPresetsRepository
import app.repository.LutRepository
import app.repository.FileSystemRepository
import app.repository.StorageRepository
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.pelnodor.luma.data.cache.dao.CachedLutDao
import com.pelnodor.luma.data.cache.model.CachedLutEntity
import com.pelnodor.luma.domain.entity.LutData
import com.pelnodor.luma.domain.entity.LutType
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.lut.CustomLut
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType
import com.pelnodor.luma.domain.entity.filters.video.lut.LutPresetParser
import com.pelnodor.luma.domain.entity.filters.video.lut.LutTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.URI
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt
import extensions.toAndroidUri
import extensions.toUri

/**
 * One instance serves both CustomPresetsRepository and LutRepository, so lookups by id, table
 * loading and preset export share the same dao rows and caches.
 */
class LutCache @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    private val lutDao: CachedLutDao,
    private val gson: Gson,
    private val contentResolver: ContentResolver,
    private val storageRepo: StorageRepository,
    private val lutPresetMapper: LutPresetMapper,
    private val fileSystemRepo: FileSystemRepository,
    ) : CustomPresetsRepository, LutRepository {

    /**
     * Starts null; within this class only addPresetLut emits into it.
     */
    private val mutableFlow = MutableStateFlow<VideoFilter.LutFilter?>(null)
    /**
     * Exposes the same MutableStateFlow object, so the declared type of the public property is
     * mutable too.
     */
    override val flow = mutableFlow
    /**
     * The folder is created only by writeTable's mkdirs; until then listFiles returns null, which
     * is why preloadCache uses a safe call.
     */
    val cacheDir by lazy { File(appContext.cacheDir, "LUTCache") }
    /**
     * Capacity counts entries, not bytes, so 20 tables of any size fit; this matches the 20 rows
     * preloadCache warms.
     */
    private val tableCache = androidx.collection.LruCache<Long, LutTable>(20)

    override suspend fun preloadCache() {
        val db = lutDao.getAll()

        // File names are compared as id strings, e.g. row id 7 keeps "7.json", while "12.json" is
        // deleted when no row 12 exists.
        val dbFileNames = db.map { it.id.toString() }
        cacheDir.listFiles()?.forEach { file ->
            if (dbFileNames.contains(file.nameWithoutExtension).not()) file.delete()
        }

        if (db.isNotEmpty()) {
            // Only the first 20 rows in dao order are warmed, so the warm-up never evicts its own
            // entries.
            val listDb = if (db.size <= 20) db else db.subList(0, 20)
            for (item in listDb) {
                val file = File(cacheDir, "${item.id}.json")
                if (file.exists()) {
                    // Unreadable or malformed JSON becomes null through runCatching; unlike
                    // loadTableOrThrow, no size or dataPoints check is made here.
                    val data = runCatching { gson.fromJson(file.readText(), LutTable::class.java) }.getOrNull()
                    if (data == null) {
                        file.delete()
                        // If the source cannot be parsed either, nothing is cached and no file is
                        // written; the row itself stays.
                        val loadedTable = item.lutType.parseLutFile(Uri.parse(item.uri))
                        if (loadedTable != null) {
                            tableCache.put(item.id, loadedTable)
                            writeTable(item.id, loadedTable)
                        }
                    } else {
                        tableCache.put(item.id, data)
                    }
                } else {
                    // No disk copy yet: parse from the stored uri and write the copy so later
                    // loads skip the source.
                    val loadedTable = item.lutType.parseLutFile(Uri.parse(item.uri))
                    if (loadedTable != null) {
                        tableCache.put(item.id, loadedTable)
                        writeTable(item.id, loadedTable)
                    }
                }
            }
        }
    }

    /**
     * The row's uri is passed to storageRepo.addLut before the row is deleted, because
     * lutDao.get(id) can no longer find it afterwards.
     */
    suspend fun deleteLut(id: Long) {
        lutDao.get(id)?.uri?.let {
            storageRepo.addLut(it.toUri())
        }
        lutDao.delete(id)
        // Uses the same "<id>.json" naming as writeTable.
        val file = File(cacheDir, "${id}.json")
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Returns null both when no row exists and when storageRepo reports the stored uri as
     * unreadable.
     */
    override suspend fun getCustomLut(id: Long): CustomLut? {
        return lutDao.get(id)?.let {
            if (storageRepo.isUriReadable(it.uri)) {
                CustomLut(
                    id = it.id,
                    lutType = it.lutType,
                    name = it.filename,
                    uri = it.uri.toUri(),
                )
            } else {
                null
            }
        }
    }

    /**
     * No readability check here; URI.create throws IllegalArgumentException if the stored string
     * is not a valid URI.
     */
    override suspend fun findCustomLutByFileName(fileName: String): CustomLut? {
        return lutDao.getByFileName(fileName)?.let {
            CustomLut(
                id = it.id,
                lutType = it.lutType,
                name = it.filename,
                uri = URI.create(it.uri),
            )
        }
    }

    /**
     * Retrieves the LUT table from the cache or parses it if it doesn't exist.
     *
     * This function implements an in-memory LRU cache and a disk cache. It first checks
     * the in-memory cache for the requested LUT. If the LUT is not in memory and not on
     * disk, it's parsed from the source and stored in both caches. In case of an error,
     * it returns null, likely due to an invalid file URI or other parsing issues.
     *
     * @param id The unique ID of the LUT to retrieve.
     * @param lutType The type of the LUT file.
     * @param uri The URI pointing to the LUT file.
     * @return A [LutTable] containing the LUT data, or `null` if parsing fails or an error occurs.
     */
    override fun loadTable(id: Long, lutType: LutType, uri: URI): LutTable? {
        // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; a size-256
        // table holds 256³×3 = 50,331,648 floats, about 201 MB.
        return try {
            loadTableOrThrow(id, lutType, uri)
        } catch (e: OutOfMemoryError) {
            null
        } catch (e: Exception) {
            null
        }
    }

    private fun loadTableOrThrow(
        id: Long,
        lutType: LutType,
        uri: URI,
    ): LutTable? {
        val file = File(cacheDir, "${id}.json")
        // A memory hit returns at once without touching the disk copy or the source.
        return tableCache.get(id) ?: if (!file.exists()) {
            parseAndStore(id, lutType, uri)
        } else {
            // Files over 2,000,000 bytes are streamed with readLutStream instead of being read
            // into one String; both paths yield null when size is 0 or dataPoints is empty.
            val text = if (file.length() > 2_000_000) {
                readLutStream(file)
            } else {
                gson.fromJson(file.readText(), LutTable::class.java)
                    .takeIf { it.size != 0 && it.dataPoints.isNotEmpty() }
            }

            // A null from either reader marks the disk copy unusable, so it is deleted and rebuilt
            // from the source uri.
            if (text != null) {
                tableCache.put(id, text)
                text
            } else {
                file.delete()
                parseAndStore(id, lutType, uri)
            }
        }
    }

    private fun parseAndStore(
        id: Long,
        lutType: LutType,
        uri: URI,
    ): LutTable? {
        // On parse failure nothing is stored and null is returned, so the next call tries the
        // source again.
        return lutType.parseLutFile(uri.toAndroidUri())?.also {
            tableCache.put(id, it)
            writeTable(id, it)
        }
    }

    /**
     * Keys may come in any order and unknown keys are skipped; a missing "blend" leaves 0f.
     */
    private fun readLutStream(file: File): LutTable? {
        var size = 0
        var blend = 0f
        val dataPoints = mutableListOf<Float>()

        // A 512 KiB buffer sits under the JsonReader to cut down small reads on large files.
        file.inputStream().buffered(512 * 1024).use { fileStream ->
            JsonReader(InputStreamReader(fileStream)).use { reader ->
                reader.beginObject()

                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "size" -> size = reader.nextInt()
                        "blend" -> blend = reader.nextDouble().toFloat()
                        "dataPoints" -> {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                dataPoints.add(reader.nextDouble().toFloat())
                            }
                            reader.endArray()
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }
        }
        // Same emptiness rule as the small-file path, so both readers reject the same tables.
        return if (size == 0 || dataPoints.isEmpty()) {
            null
        } else {
            LutTable(size, dataPoints.toFloatArray(), blend)
        }
    }

    /**
     * Chooses the parser by enum ordinal: 0 reads cube text, 1 the mesh layout, 2 a JSON preset;
     * any other ordinal gives null.
     */
    fun LutType.parseLutFile(uri: Uri): LutTable? {
        if (this.ordinal !in 0..2) return null
        var table: LutTable? = null
        // Any read or parse failure leaves the result empty
        runCatching {
            // A null stream from openInputStream leaves table null; any exception, including those
            // thrown by the parsers, is swallowed by runCatching and also gives null.
            contentResolver.openInputStream(uri).use { stream ->
                table = stream?.bufferedReader()?.use {
                    when (this.ordinal) {
                        0 -> parseCubeLut(it)
                        1 -> parseMeshLut(it)
                        else -> parsePresetLut(it)
                    }
                }
            }
        }
        return table
    }

    /**
     * Example: "LUT_3D_SIZE 33" gives 33³ = 35,937 points and a 107,811-float array filled in file
     * order.
     */
    private fun parseCubeLut(bufferedReader: BufferedReader): LutTable? {
        var dataPoints = FloatArray(0)

        while (true) {
            var lineIterator: String = bufferedReader.readLine()
            // Comment lines and any line without the keyword are skipped, so other header fields
            // such as TITLE are ignored.
            if (lineIterator.startsWith("#") || "LUT_3D_SIZE" !in lineIterator) continue

            val line =
                lineIterator.replace(oldValue = "\t", newValue = " ").split(" ")

            // The keyword must be the first token after tabs become spaces; otherwise the loop
            // keeps reading.
            if (line.size > 1 && line[0] == "LUT_3D_SIZE") {
                val size = line[1].toInt()
                // The cube format allows at most 256 entries per axis
                if (size !in 0..256) return null

                if (size != 0) {
                    val res = size * size * size
                    dataPoints = FloatArray(res * 3)
                    var i = 0

                    // Check each line
                    while (i < res && bufferedReader.readLine()?.also {
                            lineIterator = it
                        } != null) {
                        if (!lineIterator.startsWith("#")) {
                            // Data lines are split on single spaces only, and a line without
                            // exactly three tokens (blank, or a four-token header) is skipped
                            // without advancing i; a non-numeric three-token line throws and
                            // parseLutFile returns null.
                            val values = lineIterator.split(" ")

                            if (values.size == 3) {
                                values.map { str ->
                                    str.toFloat()
                                }.let { point ->
                                    if (point.size == 3) {
                                        // Point i occupies floats 3i to 3i+2.
                                        val index = i * 3
                                        dataPoints[index + 0] = point[0]
                                        dataPoints[index + 1] = point[1]
                                        dataPoints[index + 2] = point[2]
                                        ++i
                                    }
                                }
                            }
                        }
                    }
                }
                return if (size > 0) LutTable(size, dataPoints, 0f) else null
            }
        }
    }

    private fun parseMeshLut(bufferedReader: BufferedReader): LutTable? {
        // Getting to the point where the data is present
        var line = bufferedReader.readLine()
        // Skips every line that is blank or holds "#" anywhere, landing on the header row, which
        // is not stored as data.
        while (line.contains("#") || line.isBlank()) line = bufferedReader.readLine()

        // The header row defines the table size
        val info = line.split(" ")

        // A "Mesh" header gives 2^n+1 from its second token, e.g. "Mesh 4 …" gives 17; otherwise
        // the size is the header's token count.
        val size = if (line.contains("Mesh")) {
            // Assume 2^x sized lut
            val pow = info[1].toInt()
            2f.pow(pow).roundToInt() + 1
        } else {
            // Assume NxNxN lut, where N is the number of values in the top row
            info.size
        }
        // The array length must fit in an Int: 894³×3 = 2,143,550,952 passes, while 895 would
        // overflow, so 894 is the largest size accepted.
        if (size <= 0 || size.toLong() * size * size * 3 > Int.MAX_VALUE) return null

        // 3 channels per color
        val res = size * size * size * 3
        val fArr = FloatArray(res)
        var row = 0
        var column = 0
        var layer = 0
        var maxValue = 0f

        var i = 0
        while (i < fArr.size / 3 && bufferedReader.readLine()?.also { line = it } != null) {
            val values = line.split(" ")
            if (values.size == 3) {
                values.map { it.toFloat() }.let { point ->
                    if (point.size == 3) {
                        // column changes fastest in the file but is placed slowest in the array;
                        // e.g. size 17, point (column 2, row 0, layer 0) lands at float 2×289×3 =
                        // 1734.
                        val index = ((column * size * size + (row * size + layer)) * 3)
                        fArr[index] = point[0]
                        fArr[index + 1] = point[1]
                        fArr[index + 2] = point[2]
                        // The largest component across all points picks the divisor used for
                        // normalizing below.
                        maxValue = max(maxValue, max(point[0], max(point[1], point[2])))

                        // Counters roll over column, then row, then layer, each wrapping at size.
                        column += 1
                        if (column == size) {
                            row += 1
                            column = 0
                        }
                        if (row == size) {
                            layer += 1
                            row = 0
                        }
                        ++i
                    }
                }
            }
        }
        return if (size > 0) {
            // Normalize the content of the lut
            val base = when {
                // Example: max 200 divides by 255, max 1000 by 1023, max 4095 by 4095 so that
                // value becomes 1.0; all zeros keep 255.
                maxValue < 512 - 1 -> 256 - 1
                maxValue < 2048 - 1 -> 1024 - 1
                maxValue < 8192 - 1 -> 4096 - 1
                maxValue < 32768 - 1 -> 16384 - 1
                else -> 65536 - 1
            }
            // Unfilled entries are 0f and stay 0f after division.
            for (i in 0 until res) {
                fArr[i] = fArr[i] / base
            }
            LutTable(size, fArr, 0f)
        } else {
            null
        }

    }

    private fun parsePresetLut(bufferedReader: BufferedReader): LutTable? {
        val table =
            gson.fromJson(bufferedReader, LutPresetParser::class.java)

        // Only the first effect in the list is read; an empty list gives null.
        return if (table.presetVideoEffectList.isNotEmpty()) {
            val originalLut =
                table.presetVideoEffectList[0].parmValues.lutData.value.value
            val lutSize = originalLut.lutSize
            // The decoded bytes are read as floats in the device's native byte order.
            val decodedLutBytes = Base64.decode(originalLut.lutDataBase64, Base64.DEFAULT)
            val decodedLutFb =
                ByteBuffer.wrap(decodedLutBytes).order(ByteOrder.nativeOrder()).asFloatBuffer()

            // The float count is the decoded byte length divided by 4; trailing bytes are dropped.
            val decodedLutValues = FloatArray(decodedLutFb.limit())

            decodedLutFb.get(decodedLutValues)

            LutTable(
                size = lutSize,
                dataPoints = decodedLutValues,
                blend = table.presetVideoEffectList[0].parmValues.epBlendWithOriginal.value.value
            )
        } else {
            null
        }
    }

    /**
     * Each listed entry goes through saveLut, so one that cannot be parsed is skipped and one
     * whose uri is already stored replaces its old row.
     */
    suspend fun syncLuts() {
        storageRepo.listLutEntries().forEach {
            saveLut(it)
        }
    }

    @Throws(IOException::class)
    suspend fun addPresetLut(uri: URI, name: String, size: Int, desc: String): Long {
        // The preset file is written first, and the cast requires storageRepo to be a
        // MediaUriRepository; otherwise it throws ClassCastException.
        val preset = lutPresetMapper.createPreset(size, name, desc)
        (storageRepo as MediaUriRepository).activeStorage.writeText(
            uri.toAndroidUri(),
            content = storageRepo.gson.toJson(preset)
        )

        // The row's size comes from the size parameter, not from the parsed table, and its blend
        // is 0f.
        val id = lutDao.insert(
            CachedLutEntity(
                lutType = LutType.Preset,
                filename = name,
                uri = uri.toString(),
                size = size,
                blend = 0f
            )
        )
        // The just-written file is parsed back; if that fails, the row still exists and loadTable
        // retries the parse later.
        LutType.Preset.parseLutFile(uri.toAndroidUri())?.also {
            writeTable(id, it)
            tableCache.put(id, it)
        }
        // Emitting into a MutableStateFlow does not suspend; the new filter replaces the previous
        // value.
        mutableFlow.emit(
            LutFilterType.Custom(
                id = id,
                lutType = LutType.Preset,
                name = name,
                uri = uri,
                size = size,
            ).toFilter()
        )
        return id
    }

    override suspend fun saveLut(data: LutData) {
        // Nothing is stored when the source cannot be parsed.
        data.lutType.parseLutFile(data.uri.toAndroidUri())?.let { table ->

            lutDao.get(data.uri.toString())?.let { lut ->
                lutDao.delete(lut.id)
            }

            // The old row with the same uri is removed first, so saving the same file again can
            // reuse its own name.
            var nameIncrement = data.lutName

            while (true) {
                val filename = lutDao.getByFileName(nameIncrement)?.filename ?: break
                // Example: "Warm" taken gives "Warm-1" (no dash, so the whole name is tested and
                // is not digits); "Warm-1" taken gives "Warm-2"; "Film-Look" gives "Film-Look-1".
                nameIncrement = filename.substringAfterLast("-", filename).let { name ->
                    if (name.isNotEmpty() && TextUtils.isDigitsOnly(name)) {
                        filename.substringBeforeLast("-", filename) + "-" + (name.toInt() + 1)
                    } else {
                        "$filename-1"
                    }
                }
            }

            val id = lutDao.insert(
                CachedLutEntity(
                    lutType = data.lutType,
                    filename = nameIncrement,
                    uri = data.uri.toString(),
                    size = table.size,
                    blend = table.blend
                )
            )
            writeTable(id, table)
            tableCache.put(id, table)
        }
    }

    fun writeTable(
        id: Long,
        table: LutTable,
    ) {
        // mkdirs comes first because the folder may not exist yet; an existing file for the id is
        // overwritten, and IOException propagates to the caller.
        cacheDir.mkdirs()
        val file = File(cacheDir, "${id}.json")
        file.bufferedWriter().use { writer ->
            writer.write(gson.toJson(table))
        }
    }

    /** The stored LUT [presetId] as the export reads it: where its file is, its name and its format. */
    override suspend fun getLutPreset(presetId: Long): LutData? =
        getCustomLut(presetId)?.let { LutData(it.uri, it.name, it.lutType) }

    /**
     * Delegates to loadTable, so the same cache order and error handling apply.
     */
    override suspend fun getLutTable(presetId: Long, type: LutType, uri: URI): LutTable? = loadTable(presetId, type, uri)

    /**
     * Behaviour not shown by any caller: the export settings give a LUT the extension "cube", so the preset is
     * written as a .cube text file named [presetName] in the cache folder: the [size]-point table's RGBA floats
     * (little-endian, as the export packs them) become its "r g b" lines in table order, as parseCubeLut reads them.
     */
    override suspend fun exportLutPreset(presetName: String, extension: String, size: Int, base64Table: String): File? =
        withContext(Dispatchers.IO) {
            // Each entry takes four floats and only the first three are written; e.g. size 33
            // needs 35,937×4 = 143,748 floats, i.e. 574,992 decoded bytes.
            val floats = ByteBuffer.wrap(Base64.decode(base64Table, Base64.NO_WRAP)).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer()
            val entries = size * size * size
            if (size <= 0 || floats.limit() < entries * 4) return@withContext null
            // Written to the app cache root, not LUTCache, so preloadCache's sweep never deletes
            // it; a file with the same name is overwritten.
            val file = File(appContext.cacheDir, "$presetName.$extension")
            file.bufferedWriter().use { writer ->
                writer.write("TITLE \"$presetName\"\n")
                writer.write("LUT_3D_SIZE $size\n")
                for (index in 0 until entries) {
                    writer.write("${floats[index * 4]} ${floats[index * 4 + 1]} ${floats[index * 4 + 2]}\n")
                }
            }
            file
        }

    /** The LUT table's dao, as RenameLutCoroutine reads it. */
    val db: CachedLutDao get() = lutDao
}
