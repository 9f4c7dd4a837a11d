/*
 * Bundles a DAO object, two arguments and an integer kind into a single-argument function whose
 * invoke takes the continuation and calls one static method chosen by kind. Kind 0 passes two
 * lists to the media library DAO. Kinds 1 to 3 pass a remove/add pair of filter presets to the
 * matching presets DAO's replaceDefault.
 */
package com.pelnodor.luma.data.cache.dao;

import com.pelnodor.luma.data.cache.model.CachedUserAudioFilter;
import com.pelnodor.luma.data.cache.model.CachedUserVeldaDexFilter;
import com.pelnodor.luma.data.cache.model.CachedUserVideoFilter;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DaoReplaceLambda implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * The kind comes last in this constructor, unlike DaoListLambda where it comes first.
     * UserVideoFiltersPresetsDao_Impl.replace passes 3 here.
     */
    public DaoReplaceLambda(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object continuation) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        Object owner = this.owner;
        // Any kind above 2 reaches the default, so kind 3 from the video presets DAO lands on the
        // video replaceDefault. The casts must match the owner's class, or ClassCastException is
        // thrown.
        switch (kind) {
            case 0:
                return MediaLibraryDao_Impl.twoListsBlock((MediaLibraryDao_Impl) owner, (List) first, (List) second, (Continuation) continuation);
            case 1:
                return UserAudioFiltersPresetsDao_Impl.replaceDefault((UserAudioFiltersPresetsDao_Impl) owner, (CachedUserAudioFilter) first, (CachedUserAudioFilter) second, (Continuation) continuation);
            case 2:
                return UserVeldaDexFiltersPresetsDao_Impl.replaceDefault((UserVeldaDexFiltersPresetsDao_Impl) owner, (CachedUserVeldaDexFilter) first, (CachedUserVeldaDexFilter) second, (Continuation) continuation);
            default:
                return UserVideoFiltersPresetsDao_Impl.replaceDefault((UserVideoFiltersPresetsDao_Impl) owner, (CachedUserVideoFilter) first, (CachedUserVideoFilter) second, (Continuation) continuation);
        }
    }
}
