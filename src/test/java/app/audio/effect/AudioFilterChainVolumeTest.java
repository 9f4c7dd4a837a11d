package app.audio.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import effects.AudioFilterUtils;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/**
 * The audio preview's filter step as the decoders run it: the clip's volume filter asset at a playback position
 * (AudioFilterUtils.createEffects, as AudioPlayerDecoder calls it) goes into the filter chain, which scales the PCM.
 */
public class AudioFilterChainVolumeTest {

    private static ByteBuffer pcm(short... samples) {
        ByteBuffer buffer = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.nativeOrder());
        buffer.asShortBuffer().put(samples);
        return buffer;
    }

    private static short[] samples(ByteBuffer buffer) {
        ShortBuffer shorts = buffer.duplicate().order(ByteOrder.nativeOrder()).asShortBuffer();
        short[] out = new short[shorts.remaining()];
        shorts.get(out);
        return out;
    }

    @Test
    public void halfwayBetweenTwoVolumeKeyframesTheChainAppliesTheInterpolatedGain() {
        // Volume keyframes 0.25 at 0 ms and 0.75 at 1000 ms: at 500 ms the gain is 0.5.
        PlayerAudioFilterAsset asset = new PlayerAudioFilterAsset(
                true, 0L, new VolumeAsset("Volume", true, 0.25f), 1000L, new VolumeAsset("Volume", true, 0.75f));
        List<AudioEffect> effects = AudioFilterUtils.createEffects(500L, 0L, 0L, asset, null, false,
                Collections.emptyList());

        AudioFilterChain chain = new AudioFilterChain(null, null);
        chain.effects = effects;
        short[] out = samples(chain.processBuffer(false, pcm((short) 16384, (short) -16384, (short) 8192, (short) 0),
                44100f, 2));

        assertEquals(4, out.length);
        assertEquals(8192, out[0], 1);
        assertEquals(-8192, out[1], 1);
        assertEquals(4096, out[2], 1);
        assertEquals(0, out[3]);
    }

    @Test
    public void theExpanderTurnsAQuietSignalBelowItsThresholdDownNotUp() {
        // A steady signal at about -40 dB (328 of 32768) through the downward expander: threshold -20 dB, ratio 2.
        AudioFilterChain chain = new AudioFilterChain(null, null);
        chain.effects = Collections.singletonList(new Expander(-20f, 2f, 0f, 1f, 10f, 0f, true));
        short[] quiet = new short[4000];
        java.util.Arrays.fill(quiet, (short) 328);
        short[] out = samples(chain.processBuffer(false, pcm(quiet), 8000f, 1));

        // Once the 100 ms lookahead and the level detector have settled, every sample is quieter than it came in.
        for (int i = 3000; i < out.length; i++) {
            assertTrue("sample " + i + " is " + out[i], Math.abs(out[i]) < 328);
        }
    }

    @Test
    public void duckingKeepsWorkingWhenTheSampleRateRisesBetweenBuffers() {
        // Ducked from the start (start/end time mode with an active master), mono: two seconds at 8000 Hz fill
        // the history and settle the duck, then the next clip's buffers come at 16000 Hz.
        AudioFilterChain chain = new AudioFilterChain(null, null);
        chain.effects = Collections.singletonList(new DuckingAutoFilter(0L, 0L, 100f, 100f, -12f, true, true,
                Collections.emptyList(), true));
        short[] second = new short[8000];
        java.util.Arrays.fill(second, (short) 8192);
        chain.processBuffer(false, pcm(second), 8000f, 1);
        short[] ducked = samples(chain.processBuffer(false, pcm(second), 8000f, 1));

        short[] out = null;
        for (int i = 0; i < 3; i++) {
            out = samples(chain.processBuffer(false, pcm(second), 16000f, 1));
        }

        assertEquals(8000, out.length);
        assertEquals(ducked[7999], out[7999], 1);
    }

    @Test
    public void panOnSixChannelAudioScalesTheFirstAndPassesTheOthers() {
        // One 5.1 frame, balance -0.5: channel 0 is halved, channels 1 to 5 stay.
        AudioFilterChain chain = new AudioFilterChain(null, null);
        chain.effects = Collections.singletonList(new PanFilter(-0.5f, true));
        short[] out = samples(chain.processBuffer(false, pcm((short) 8192, (short) 100, (short) 200, (short) 300,
                (short) 400, (short) 500), 48000f, 6));

        assertEquals(6, out.length);
        assertEquals(4096, out[0], 1);
        assertEquals(500, out[5], 1);
    }

    @Test
    public void fillFromLeftThenVolumeHalvesEachChannelOnce() {
        // One stereo frame, left 8192 and right 0: the left channel fills both, then volume 0.5 halves each.
        AudioFilterChain chain = new AudioFilterChain(null, null);
        chain.effects = java.util.Arrays.asList(new FillChannelsFilter(ChannelsType2.FillFromLeft),
                new VolumeFilter(0.5f, true));
        short[] out = samples(chain.processBuffer(false, pcm((short) 8192, (short) 0), 44100f, 2));

        assertEquals(2, out.length);
        assertEquals(4096, out[0], 1);
        assertEquals(4096, out[1], 1);
    }

    @Test
    public void aStereoMasterDetectorTimesItsActivitiesByFrame() throws Exception {
        // 800 stereo frames at 8000 Hz from position 0: the last frame's activity is at 799 / 8000 s.
        AudioFilterChain chain = new AudioFilterChain(null, null);
        final List<?>[] reported = new List<?>[1];
        // The activities callback, in place of the audio processor's listener (which needs the Android runtime).
        java.lang.reflect.Field onResult = AudioFilterChain.class.getField("onResult");
        onResult.setAccessible(true);
        onResult.set(chain, (kotlin.jvm.functions.Function1<Object, Object>) activities -> {
            reported[0] = (List<?>) activities;
            return kotlin.Unit.INSTANCE;
        });
        chain.effects = Collections.singletonList(new DuckingMasterDetector(0L, -30f, true, 0L));
        short[] stereo = new short[1600];
        java.util.Arrays.fill(stereo, (short) 8192);
        chain.processBuffer(false, pcm(stereo), 8000f, 2);

        app.sonic.DuckingMasterActivity last = (app.sonic.DuckingMasterActivity) reported[0].get(reported[0].size() - 1);
        assertEquals(99875L, last.positionUs);
    }

    @Test
    public void aBandEqWithNoBandsPassesTheSamplesThrough() {
        // An enabled band EQ at unity global gain whose band list is empty: the samples come out as they went in.
        AudioFilterChain chain = new AudioFilterChain(null, null);
        chain.effects = Collections.singletonList(new NBandEQFilter(1f, new java.util.ArrayList(), true));
        short[] out = samples(chain.processBuffer(false, pcm((short) 8192, (short) -4096, (short) 100, (short) 0),
                44100f, 2));

        assertEquals(4, out.length);
        assertEquals(8192, out[0], 1);
        assertEquals(-4096, out[1], 1);
        assertEquals(100, out[2], 1);
    }

    @Test
    public void aDisabledFilterAssetLeavesTheSamplesAsTheyAre() {
        PlayerAudioFilterAsset asset = new PlayerAudioFilterAsset(
                false, 0L, new VolumeAsset("Volume", true, 0.25f), 1000L, new VolumeAsset("Volume", true, 0.75f));
        assertEquals(null, AudioFilterUtils.createEffects(500L, 0L, 0L, asset, null, false, Collections.emptyList()));
    }
}
