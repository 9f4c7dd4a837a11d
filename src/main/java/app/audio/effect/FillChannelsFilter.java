/*
 * Wraps one ChannelsType2 value as an effect, and equality, hashing and the text form all rest on
 * that single value.
 */
package app.audio.effect;

import kotlin.jvm.internal.Intrinsics;

public final class FillChannelsFilter extends AudioEffect {
    public final ChannelsType2 channelsType;

    public FillChannelsFilter(ChannelsType2 channelsType) {
        super();
        // A null channelsType throws an exception here, so hashCode can call
        // channelsType.hashCode() without checking for null.
        Intrinsics.checkNotNullParameter(channelsType, "channelsType");
        this.channelsType = channelsType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // The types are compared with ==, so two filters are equal only when they hold the
            // very same ChannelsType2 instance.
            return !(other instanceof FillChannelsFilter) ? false : this.channelsType == ((FillChannelsFilter)other).channelsType;
        }
    }

    @Override
    public final int hashCode() {
        return this.channelsType.hashCode();
    }

    @Override
    public final String toString() {
        return "FillChannelsFilter(channelsType=" + this.channelsType + ")";
    }
}
