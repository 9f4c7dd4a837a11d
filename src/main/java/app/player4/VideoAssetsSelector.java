/*
 * Stateless function, shared as INSTANCE, that maps an Effect.Video to its assets.
 */
package app.player4;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Effect;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoAssetsSelector extends Lambda implements Function1 {
    public static final VideoAssetsSelector INSTANCE = new VideoAssetsSelector();

    public VideoAssetsSelector() {
        super(1);
    }

    @Override // nl.Function1
    public final Object invoke(Object obj) {
        // Any other argument type throws ClassCastException here, and a null argument fails the
        // check below.
        Effect.Video video = (Effect.Video) obj;
        Intrinsics.checkNotNull(video, "it");
        return video.getAssets();
    }
}
