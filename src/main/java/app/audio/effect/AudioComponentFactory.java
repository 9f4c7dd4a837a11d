/*
 * Packs many zero-argument suppliers into one Kotlin lambda class, told apart by the int index
 * each shared instance holds. Each constant is built once with a fixed index. Calling invoke()
 * switches on that index to build a new effect component, a ChannelGain, a sampled weight array, a
 * shader header string, a Saturator, an IntHolder or a SingleLiveEvent. Indices with no case
 * return Unit. The alias constants point at those same instances, so several names share one
 * supplier and one index. Nothing is kept between calls beyond the index.
 */
package app.audio.effect;

import luma.render.ChannelGain;
import audio.AudioStubC;
import audio.AudioStubD;
import audio.AudioStubE;
import audio.AudioStubF;
import audio.AudioChannelInfo;
import audio.AudioStubH;
import detection.DynamicsDetector;
import render.ChannelPan;
import app.viewmodel.SingleLiveEvent;
import n.IntHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import audio.dynamics.Saturator;
import kotlin.Unit;

/**
 * Extending Lambda and implementing Function0 lets one instance stand wherever Kotlin code expects
 * a no-argument supplier returning Any.
 */
public final class AudioComponentFactory extends Lambda implements Function0 {
    /** The do-nothing window-closed callback a user preset menu starts with. */
    public static final kotlin.jvm.functions.Function0<kotlin.Unit> ENTRY_25 = () -> kotlin.Unit.INSTANCE;
    /**
     * invoke() has cases for indices 0 to 13 and 16 to 18. Indices 14 and 15 fall to the default,
     * as do 19 to 29.
     */
    public static final AudioComponentFactory AUDIO_STUB_C = new AudioComponentFactory(0);
    public static final AudioComponentFactory AUDIO_STUB_D = new AudioComponentFactory(1);
    public static final AudioComponentFactory AUDIO_STUB_E = new AudioComponentFactory(2);
    public static final AudioComponentFactory AUDIO_STUB_F = new AudioComponentFactory(3);
    public static final AudioComponentFactory AUDIO_CHANNEL_INFO = new AudioComponentFactory(4);
    public static final AudioComponentFactory EFFECT_HOLDER = new AudioComponentFactory(5);
    public static final AudioComponentFactory CHANNEL_HOLDER = new AudioComponentFactory(6);
    public static final AudioComponentFactory AUDIO_STUB_H = new AudioComponentFactory(7);
    /**
     * Indices 8, 9 and 10 all go through createDefault(), so each call to these three suppliers
     * gives a separate ChannelGain of the same type.
     */
    public static final AudioComponentFactory CHANNEL_GAIN_8 = new AudioComponentFactory(8);
    public static final AudioComponentFactory CHANNEL_GAIN_9 = new AudioComponentFactory(9);
    public static final AudioComponentFactory CHANNEL_GAIN_10 = new AudioComponentFactory(10);
    /**
     * Index 11 builds a new 100-element array on every call. Callers can write into it without
     * changing what later calls return.
     */
    public static final AudioComponentFactory GAUSSIAN_WEIGHTS = new AudioComponentFactory(11);
    public static final AudioComponentFactory GLES31_HEADER = new AudioComponentFactory(12);
    /**
     * Indices 13 and 16 both build a new Saturator, so SATURATOR_13 and SATURATOR_16 behave alike
     * while staying distinct objects.
     */
    public static final AudioComponentFactory SATURATOR_13 = new AudioComponentFactory(13);
    public static final AudioComponentFactory UNIT_14 = new AudioComponentFactory(14);
    public static final AudioComponentFactory UNIT_15 = new AudioComponentFactory(15);
    public static final AudioComponentFactory SATURATOR_16 = new AudioComponentFactory(16);
    public static final AudioComponentFactory INT_HOLDER = new AudioComponentFactory(17);
    public static final AudioComponentFactory SINGLE_LIVE_EVENT = new AudioComponentFactory(18);
    public static final AudioComponentFactory UNIT_19 = new AudioComponentFactory(19);
    public static final AudioComponentFactory UNIT_20 = new AudioComponentFactory(20);
    public static final AudioComponentFactory UNIT_21 = new AudioComponentFactory(21);
    public static final AudioComponentFactory UNIT_22 = new AudioComponentFactory(22);
    public static final AudioComponentFactory UNIT_23 = new AudioComponentFactory(23);
    public static final AudioComponentFactory UNIT_24 = new AudioComponentFactory(24);
    public static final AudioComponentFactory UNIT_25 = new AudioComponentFactory(25);
    public static final AudioComponentFactory UNIT_26 = new AudioComponentFactory(26);
    public static final AudioComponentFactory UNIT_27 = new AudioComponentFactory(27);
    public static final AudioComponentFactory UNIT_28 = new AudioComponentFactory(28);
    public static final AudioComponentFactory UNIT_29 = new AudioComponentFactory(29);
    // The name the project window (LorleLiaWindow) reads its no-op close callback by.
    public static final AudioComponentFactory ENTRY_27 = UNIT_27;
    // The Saturator supplier under the name AudioPlayerController's mixer lazy reads it by.
    public static final AudioComponentFactory ENTRY_13 = SATURATOR_13;
    // The GLES 3.1 shader header under the name ShaderCreator's version lazy reads it by.
    public static final AudioComponentFactory ENTRY_12 = GLES31_HEADER;
    // The event channel supplier under the name StateViewModel's lazy reads it by.
    public static final AudioComponentFactory ENTRY_18 = SINGLE_LIVE_EVENT;
    // The suppliers under the names AudioFilterChain's lazy filters use (same classes as built by invoke()).
    public static final AudioComponentFactory VOLUME_GAIN = CHANNEL_GAIN_8;
    /**
     * Each alias is the very same object as its target. For example, TRANSITION_GAIN ==
     * CHANNEL_GAIN_9 is true, and both report index 9.
     */
    public static final AudioComponentFactory TRANSITION_GAIN = CHANNEL_GAIN_9;
    public static final AudioComponentFactory TRACK_GAIN = CHANNEL_GAIN_10;
    public static final AudioComponentFactory HIGH_PASS = AUDIO_STUB_C;
    public static final AudioComponentFactory LOW_PASS = AUDIO_STUB_D;
    public static final AudioComponentFactory HIGH_SHELF = AUDIO_STUB_E;
    public static final AudioComponentFactory LOW_SHELF = AUDIO_STUB_F;
    public static final AudioComponentFactory BAND_EQ = AUDIO_CHANNEL_INFO;
    public static final AudioComponentFactory PARAMETRIC_EQ = AUDIO_STUB_H;
    public static final AudioComponentFactory DYNAMICS_DETECTOR = EFFECT_HOLDER;
    public static final AudioComponentFactory PAN = CHANNEL_HOLDER;
    /**
     * Picks the branch in invoke(). It is fixed at construction, so an instance builds the same
     * kind of object on every call.
     */
    public final int index;

    public AudioComponentFactory(int index) {
        // The 0 given to Lambda is its arity, matching the argument-free invoke().
        super(0);
        this.index = index;
    }

    /**
     * Returns a new ChannelGain whatever the index is, so the three callers in invoke() get the
     * same kind of result. It is public, so code can also call it directly instead of going
     * through invoke().
     */
    public final ChannelGain createDefault() {
        switch (this.index) {
            case 8:
                return new ChannelGain();
            case 9:
                return new ChannelGain();
            default:
                return new ChannelGain();
        }
    }

    /**
     * Every branch builds a new object except the default, which returns the single shared Unit
     * instance. Callers must cast the Object result to the type their index produces.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                return new AudioStubC();
            case 1:
                return new AudioStubD();
            case 2:
                return new AudioStubE();
            case 3:
                return new AudioStubF();
            case 4:
                return new AudioChannelInfo();
            case 5:
                return new DynamicsDetector();
            case 6:
                return new ChannelPan();
            case 7:
                return new AudioStubH();
            case 8:
                return createDefault();
            case 9:
                return createDefault();
            case 10:
                return createDefault();
            case 11:
                // Gaussian weights (sigma = 2) sampled over [-4, 4)
                float[] fArr = new float[100];
                for (int i = 0; i < 100; i++) {
                    // Steps from -4 in increments of 1/12.375. i = 0 gives -4, i = 50 gives about
                    // 0.0404, and i = 99 gives 99 / 12.375 - 4 = 4 exactly.
                    float f = (i / 12.375f) - 4.0f;
                    double sigma = 2.0f;
                    // Each weight is exp(-f*f/8) times a fixed scale. At i = 0, f = -4 gives
                    // exp(-2) ≈ 0.1353 and a weight of about 0.0270. At i = 50 the weight is about
                    // 0.1994, the peak, shared with i = 49.
                    fArr[i] = ((float) Math.exp(-(f * f / (2.0 * sigma * sigma)))) * 0.19947115f;
                }
                return fArr;
            case 12:
                // A GLSL #version directive has to come before any other shader source, so this
                // header must be prepended ahead of the rest of the shader text.
                return "#version 310 es\n #define GLES31_SUPPORT\n";
            case 13:
                return new Saturator();
            case 16:
                return new Saturator();
            case 17:
                // Each call gives a new IntHolder built with 0, so holders from separate calls
                // share no state.
                return new IntHolder(0);
            case 18:
                return new SingleLiveEvent();
            // Returning Unit lets the indices with no case, such as 14 and 15, still satisfy
            // Function0 while building nothing.
            default:
                return unit;
        }
    }
}
