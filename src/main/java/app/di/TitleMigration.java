/*
 * Room migration that writes the built-in title rows with AssetSeeder.seedDefaultTitles, with mode
 * choosing both the version step and whether old rows are cleared first. Modes 0 and 1 insert the
 * defaults over the existing rows. Other modes delete every title, custom ones included, and
 * insert the defaults again.
 */
package app.di;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import com.pelnodor.luma.data.cache.converter.ProjectColorConverter;
import com.pelnodor.luma.data.cache.converter.ShapePathConverter;
import com.pelnodor.luma.data.cache.converter.TitleConverter;
import androidx.room.migration.Migration;

public final class TitleMigration extends Migration {
    public final Context context;
    public final TitleConverter titleConverter;
    public final ProjectColorConverter projectColorConverter;
    public final ShapePathConverter shapePathConverter;
    public final int mode;

    public TitleMigration(Context context, TitleConverter titleConverter, ProjectColorConverter projectColorConverter, ShapePathConverter shapePathConverter, int mode) {
        // Mode 1 maps to versions 7→8, mode 2 to 9→10, and every other mode to 2→3.
        super(mode == 1 ? 7 : mode == 2 ? 9 : 2, mode == 1 ? 8 : mode == 2 ? 10 : 3);
        this.mode = mode;
        this.context = context;
        this.titleConverter = titleConverter;
        this.projectColorConverter = projectColorConverter;
        this.shapePathConverter = shapePathConverter;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (mode) {
            case 0:
                AssetSeeder.seedDefaultTitles(context, db, titleConverter, projectColorConverter, shapePathConverter);
                break;
            case 1:
                AssetSeeder.seedDefaultTitles(context, db, titleConverter, projectColorConverter, shapePathConverter);
                break;
            default:
                // Emptying the table first means only the default titles remain after this step.
                db.execSQL("DELETE FROM titles");
                AssetSeeder.seedDefaultTitles(context, db, titleConverter, projectColorConverter, shapePathConverter);
                break;
        }
    }
}
