/*
 * Pairs a TitlesImagesDao with a TitleImageCacheConverter. The constructor rejects null for either
 * one and stores both as final fields, and the class has no other members.
 */
package app.media3;

import com.pelnodor.luma.data.cache.dao.TitlesImagesDao;

import app.mapping2.TitleImageCacheConverter;
import kotlin.jvm.internal.Intrinsics;

public final class TitlesImagesStore {

    public final TitlesImagesDao dao;
    public final TitleImageCacheConverter mapper;

    public TitlesImagesStore(TitlesImagesDao dao, TitleImageCacheConverter mapper) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.dao = dao;
        this.mapper = mapper;
    }
}
