/*
 * Translates the domain ChannelsType into the player ChannelsType2, each constant to the
 * same-named constant, callable statically or through the Mapper interface.
 */
package app.player.mapping;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;
import app.function.Mapper;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType;

import app.audio.effect.ChannelsType2;

public final class ChannelsTypeMapper implements Mapper {
    public static ChannelsType2 mapChannelsType(ChannelsType what) {
        Intrinsics.checkNotNullParameter(what, "what");
        switch (what) {
            case Stereo:
                return ChannelsType2.Stereo;
            case FillFromLeft:
                return ChannelsType2.FillFromLeft;
            case FillFromRight:
                return ChannelsType2.FillFromRight;
            // Stereo, FillFromLeft and FillFromRight are the only handled values; any other
            // constant throws NoWhenBranchMatchedException, and null is stopped by
            // checkNotNullParameter first. AudioFilterMapper substitutes Stereo for a null type
            // before calling.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final Object apply(Object obj) {
        return mapChannelsType((ChannelsType) obj);
    }
}
