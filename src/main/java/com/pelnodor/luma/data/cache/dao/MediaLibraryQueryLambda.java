/*
 * Holds a media library DAO, a text value, two Long values and a kind, and when invoked with a
 * continuation passes them to one of two static MediaLibraryDao_Impl methods.
 */
package com.pelnodor.luma.data.cache.dao;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class MediaLibraryQueryLambda implements Function1 {
    public final int kind;
    public final MediaLibraryDao_Impl dao;
    public final String text;
    /**
     * These are boxed Long fields, so either one may be null, and it is passed through unchanged.
     */
    public final Long firstLong;
    public final Long secondLong;

    public MediaLibraryQueryLambda(MediaLibraryDao_Impl dao, String text, Long firstLong, Long secondLong, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.text = text;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    @Override
    public final Object invoke(Object continuation) {
        int kind = this.kind;
        Long firstLong = this.firstLong;
        String text = this.text;
        MediaLibraryDao_Impl dao = this.dao;
        Long secondLong = this.secondLong;
        // Kind 0 picks textAndLongsBlock, and every other value, not only 1, picks
        // otherTextAndLongsBlock.
        switch (kind) {
            case 0:
                return MediaLibraryDao_Impl.textAndLongsBlock(dao, text, firstLong, secondLong, (Continuation) continuation);
            default:
                return MediaLibraryDao_Impl.otherTextAndLongsBlock(dao, text, firstLong, secondLong, (Continuation) continuation);
        }
    }
}
