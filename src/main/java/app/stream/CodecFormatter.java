/*
 * Static helpers that turn numeric media parameters into display strings. formatMbps scales a bit
 * rate to megabits with two decimals. The other two methods join four AudioFormatter pieces in
 * argument order: one uses single spaces, the other uses pairs of HTML non-breaking spaces and
 * also passes the second piece through LabelsKt.formatLabel.
 */
package app.stream;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import app.formatting.AudioFormatter;
import app.formatting.LabelsKt;

import text.FloatHashUtil;

import ui.ViewFinder;

public abstract class CodecFormatter {
    public static final String formatMbps(int i) {
        // Float division by one million turns 2500000 into 2.5 before formatDecimals is applied
        // with 2 places.
        return ViewFinder.formatDecimals(2, ((float) i) / 1000000.0f) + " MBits/s";
    }

    /**
     * codec, i, i2 and i3 go through formatCodec, formatSampleRate, formatChannels and
     * formatTrackCount in that order.
     */
    public static final String formatCodecInfo(String codec, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(codec, "codec");
        String codecName = AudioFormatter.formatCodec(codec);
        String bitrate = AudioFormatter.formatSampleRate(i);
        String sampleRate = AudioFormatter.formatChannels(i2);
        String bitDepth = AudioFormatter.formatTrackCount(i3);
        return FloatHashUtil.concat(g6_2.o(codecName, " ", bitrate, " ", sampleRate), " ", bitDepth);
    }

    /**
     * &#160; is a non-breaking space, so the pieces don't wrap apart when the HTML is rendered.
     */
    public static final String formatCodecInfoHtml(String codec, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(codec, "codec");
        String codecName = AudioFormatter.formatCodec(codec);
        String bitrate = LabelsKt.formatLabel(AudioFormatter.formatSampleRate(i));
        String sampleRate = AudioFormatter.formatChannels(i2);
        String bitDepth = AudioFormatter.formatTrackCount(i3);
        return FloatHashUtil.concat(g6_2.o(codecName, "&#160;&#160;", bitrate, "&#160;&#160;", sampleRate), "&#160;&#160;", bitDepth);
    }
}
