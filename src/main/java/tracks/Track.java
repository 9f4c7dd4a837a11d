package tracks;

import dsp.ProcessArgs;

/**
 * One band filter of an audio.AudioChannelInfo / audio.AudioTrackInfo (their tracks array; eq.BandEqFilter
 * is the one kind AudioFilterChain builds): the sample rate it was built for, a filter type, and
 * filter, which runs a band's biquad over every channel.
 */
public class Track {
    public int filterType;
    public int sampleRate;

    /** Each channel filtered by args into a new array; the input channels stay as they were. */
    public float[][] filter(float[][] channels, ProcessArgs args) {
        float[][] out = new float[channels.length][];
        for (int i = 0; i < channels.length; i++) {
            out[i] = channels[i].clone();
            args.process(out[i]);
        }
        return out;
    }
}
