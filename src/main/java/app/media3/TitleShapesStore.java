/*
 * Gives access to stored title shapes. It keeps the context, DAO, mapper and shape path converter,
 * and getShapes builds a flow over the DAO's selectAll query that also receives this store.
 */
package app.media3;

import android.content.Context;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import com.pelnodor.luma.data.cache.converter.ShapePathConverter;
import com.pelnodor.luma.data.cache.dao.TitlesShapesDao;
import com.pelnodor.luma.domain.entity.title.TitleShape;
import kotlin.jvm.internal.Intrinsics;

public final class TitleShapesStore {
    public final Context context;
    public final TitlesShapesDao dao;
    public final app.mapping2.TitleShapeMapper mapper;
    public final ShapePathConverter shapePathConverter;

    public TitleShapesStore(Context context, TitlesShapesDao dao, app.mapping2.TitleShapeMapper mapper, ShapePathConverter shapePathConverter) {
        // Each dependency is checked for null before any field is set, so construction fails
        // before a partly built store exists.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(shapePathConverter, "shapePathConverter");
        this.context = context;
        this.dao = dao;
        this.mapper = mapper;
        this.shapePathConverter = shapePathConverter;
    }

    /**
     * The stored shapes as domain shapes, re-emitted whenever the table changes.
     */
    public final Flow<List<TitleShape>> getShapes() {
        // Each call makes a new flow and a new selectAll call; nothing is cached between callers.
        return new app.sync.FlowDispatcherY4(2, dao.selectAll(), this);
    }
}
