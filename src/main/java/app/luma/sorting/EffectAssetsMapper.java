/*
 * Stateless Function1, shared through INSTANCE, that maps a video effect to its assets. invoke
 * casts its argument to Effect.Video, so any other type fails the cast, then null-checks it before
 * returning getAssets().
 */
package app.luma.sorting;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Effect;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EffectAssetsMapper extends Lambda implements Function1 {

    public static final EffectAssetsMapper INSTANCE = new EffectAssetsMapper();

    public EffectAssetsMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
       Effect.Video it = (Effect.Video) value;
       Intrinsics.checkNotNullParameter(it, "it");
       return it.getAssets();
    }


}
