package luma.render;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelGain {
    public static void applyGain(float[][] channels, float controller) {
        Intrinsics.checkNotNullParameter((Object) channels, "channels");
        // Scales every sample in place, caps it just below 1.0 and floors it at -1.0, so
        // negative samples stay in range.
        for (float[] array : channels) {
            for (int j = 0, length1 = array.length; j < length1; ++j) {
                float n = array[j] * controller;
                // The cap is applied after scaling, so a gain of 2 turns 0.6 into 1.2 and then
                // into 0.9999695.
                array[j] = Math.max(-1.0f, Math.min(0.9999695f, n));
            }
        }
    }
}
