/*
 * Reads text assets once per path and writes the built-in title rows into a SQLite database.
 * readAsset serves repeat paths from the static AssetCache map. seedDefaultTitles uses it through
 * a decoder lambda to turn shape paths into ShapePath values, then flattens each default title
 * into ContentValues, encoding the color tag and layers with the passed converters, and inserts it
 * into titles.
 */
package app.di;

import android.content.ContentValues;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.converter.ProjectColorConverter;
import com.pelnodor.luma.data.cache.converter.ShapePathConverter;
import com.pelnodor.luma.data.cache.converter.TitleConverter;
import com.pelnodor.luma.data.cache.model.title.CachedTitle;

import androidx.sqlite.db.SupportSQLiteDatabase;
import com.pelnodor.luma.domain.entity.title.ShapePath;
import kotlin.jvm.functions.Function1;
import app.media2.ListFactory;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public abstract class AssetSeeder {

    // Reads an asset as text, caching the contents by path.
    public static String readAsset(Context context, String assetPath) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(assetPath, "assetPath");
            // Lookups key on the exact path string, so two spellings of one asset are read and
            // stored separately.
            HashMap hashMap = AssetCache.cache;
            String str = (String) hashMap.get(assetPath);
            if (str == null) {
                InputStream open = context.getAssets().open(assetPath);
                Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(assetPath)");
                InputStreamReader inputStreamReader = new InputStreamReader(open, Charsets.UTF_8);
                // The reader is wrapped in an 8192-char buffer before readText drains the whole
                // asset into one string.
                BufferedReader bufferedReader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
                try {
                    str = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable e) {
                    // On failure closeFinally receives the reader and the error before the error
                    // propagates, and nothing is cached, so a later call retries the read.
                    try {
                        throw e;
                    } finally {
                        ListFactory.closeFinally(bufferedReader, e);
                    }
                }
                ListFactory.closeFinally(bufferedReader, null);
                hashMap.put(assetPath, str);
            }
            return str;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from opening a missing asset, reaches the
            // caller as the original exception object.
            throw sneakyThrow(thrown);
        }
    }

    public static void seedDefaultTitles(Context context, SupportSQLiteDatabase db, TitleConverter titleConverter, ProjectColorConverter projectColorConverter, ShapePathConverter shapePathConverter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(titleConverter, "titleConverter");
        Intrinsics.checkNotNullParameter(projectColorConverter, "projectColorConverter");
        Intrinsics.checkNotNullParameter(shapePathConverter, "shapePathConverter");
        // getDefaultStructure is handed a decoder from shape path to ShapePath; each path it asks
        // for is read through readAsset and parsed by shapePathConverter.
        for (CachedTitle cachedTitle : CachedTitle.Companion.getDefaultStructure((Function1<String, ShapePath>) path -> shapePathConverter.decode(readAsset(context, path)))) {
            // A null title in the default list stops seeding here, after earlier titles were
            // already inserted.
            Intrinsics.checkNotNullParameter(cachedTitle, "<this>");
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", Integer.valueOf(cachedTitle.getId()));
            contentValues.put("name", cachedTitle.getName());
            contentValues.put("fileName", cachedTitle.getFileName());
            contentValues.put("custom", Boolean.valueOf(cachedTitle.isCustom()));
            contentValues.put("notes", cachedTitle.getNotes());
            contentValues.put("colorTag", projectColorConverter.fromProjectColor(cachedTitle.getColorTag()));
            contentValues.put("layers", titleConverter.toDb(cachedTitle.getTitleLayers()));
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a title clashing with an
            // existing row on a unique key replaces that row rather than failing.
            db.insert("titles", 5, contentValues);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast compiles and
        // the original exception is thrown unchanged.
        throw (T) thrown;
    }

    /** The text of a shape asset: the path column of a built-in title shape (see readAsset). */
    public static String loadShapePath(Context context, String assetPath) {
        return readAsset(context, assetPath);
    }

    /** The built-in rows LumaDB_Impl writes after the shapes: the default titles (seedDefaultTitles). */
    public static void insertDefaults(Context context, SupportSQLiteDatabase db, TitleConverter titleConverter, ProjectColorConverter projectColorConverter, ShapePathConverter shapePathConverter) {
        seedDefaultTitles(context, db, titleConverter, projectColorConverter, shapePathConverter);
    }
}
