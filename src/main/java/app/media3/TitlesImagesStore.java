package app.media3;

import com.pelnodor.luma.data.cache.dao.TitlesImagesDao;

import app.mapping2.TitleImageCacheConverter;

/**
 * Holds the titles images DAO and the converter for cached entries; both are checked against null
 * before assignment.
 */
public final class TitlesImagesStore {

    public final TitlesImagesDao dao;
    public final TitleImageCacheConverter mapper;

    public TitlesImagesStore(TitlesImagesDao dao, TitleImageCacheConverter mapper) {
        com.google.gson.internal.r_2.m(dao, "dao");
        com.google.gson.internal.r_2.m(mapper, "mapper");
        this.dao = dao;
        this.mapper = mapper;
    }
}
