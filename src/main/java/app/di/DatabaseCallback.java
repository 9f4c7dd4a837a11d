/*
 * Room database callback that stores a Context and the title, project color and shape path
 * converters, the same inputs AssetSeeder.seedDefaultTitles takes besides the database.
 */
package app.di;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.pelnodor.luma.data.cache.converter.ProjectColorConverter;
import com.pelnodor.luma.data.cache.converter.ShapePathConverter;
import com.pelnodor.luma.data.cache.converter.TitleConverter;

public final class DatabaseCallback extends RoomDatabase.Callback {
    public final Context context;
    public final TitleConverter titleConverter;
    public final ProjectColorConverter projectColorConverter;
    public final ShapePathConverter shapePathConverter;

    /**
     * All four references are kept as given, with no null checks.
     */
    public DatabaseCallback(Context context, TitleConverter titleConverter, ProjectColorConverter projectColorConverter, ShapePathConverter shapePathConverter) {
        this.context = context;
        this.titleConverter = titleConverter;
        this.projectColorConverter = projectColorConverter;
        this.shapePathConverter = shapePathConverter;
    }
}
