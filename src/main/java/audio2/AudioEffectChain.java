/*
 * Runs a block of audio, one float array per channel, through per-sample effects and an optional
 * echo, overwriting the arrays and returning the same array. For each sample the order is two
 * modulation steps, a sample-and-hold quantizer, a three-step waveshaper and an arctangent clip;
 * the echo then works on whole channel frames. Oscillator phase and echo history stay in fields,
 * so each call continues from where the previous block ended.
 */
package audio2;


import java.util.Arrays;

import app.model2.ModelSnapshot;
import audio.mixer.ChannelProcessor;
import kotlin.math.MathKt;

import static java.lang.Math.abs;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.floor;
import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.System.arraycopy;

public final class AudioEffectChain
    extends ChannelProcessor
{
    private static final double TWO_PI = 6.283185307179586;

    /**
     * Phase step per sample index; zero means unset and forces the reset below.
     */
    public double cyclePeriod;
    public double phase;

    public final float[][] processChannels( float[][] channels, float sampleRate, int channelCount, float delayMs, float delay, float delayMix, float tremolo, float vibrato, float pan, float flutter, float drip, float bif, float arp, float stomp2, float stomp1, float buzz, float fuzz, float stomp3, float warble )
    {
        // Compares against the inherited sampleRate and channelCount, which this method never
        // writes; 48000 Hz with 2 channels gives a step of 1000/96000, about 0.0104.
        if( this.cyclePeriod == 0D || this.sampleRate != sampleRate || this.channelCount != channelCount )
        {
            this.phase = 0D;
            this.cyclePeriod = 1E3 / ( sampleRate * channelCount );
        }

        // Pan 0.5 weights both sides by 1, pan 0.2 gives 0.4 and 1, and pan 0.8 gives 1 and 0.4.
        final float panL = 2F * min( 0.5F, pan );
        final float panR = 2F * min( 0.5F, 1F - pan );

        // Hold state restarts at zero on each call and is shared by all channels, stepping once
        // per channel sample; drip 0.25 at 48000 Hz latches a new level every fourth step.
        final float holdRate = drip * sampleRate;
        float holdCountdown = 0F;
        float holdLevel = 0F;

        //  Quantization step: 2 ^ ( round( bif ) / 32 )
        final float root32From2En = .03125F;
        // Example: bif 32 gives quant 2, and bif -64 gives 0.25, which holds a sample of 0.3 at
        // 0.25.
        final float quant = ( float ) pow( 2F, MathKt.roundToInt( bif ) * root32From2En );

        final int sampleCount = channels[ 0 ].length;
        for( int sampleI = 0; sampleI < sampleCount; ++sampleI )
        {
            for( int chI = 0, chN = channels.length; chI < chN; ++chI )
            {
                if( flutter >= .01F )
                    channels[ chI ][ sampleI ] = ( channels[ chI ][ sampleI ] * flutter * ( float ) sin( TWO_PI * vibrato * this.phase ) * ( float ) sin( TWO_PI * tremolo * this.phase ) ) + ( channels[ chI ][ sampleI ] * ( 1F - flutter ) );
                // With pan 0.5 the bracket equals 2·sin(2π·vibrato·φ)·sin(2π·tremolo·φ) by the
                // product-to-sum identity, so with the .5 factor it repeats the modulation above;
                // other pan values weight the two frequencies unequally.
                if( flutter >= .01F )
                    channels[ chI ][ sampleI ] = ( ( float ) cos( TWO_PI * ( vibrato - tremolo ) * this.phase ) * panL - ( float ) cos( TWO_PI * ( vibrato + tremolo ) * this.phase ) * panR ) * ( channels[ chI ][ sampleI ] * flutter * .5F ) + ( ( 1F - flutter ) * channels[ chI ][ sampleI ] );
                if( arp >= .01F && drip < 1F )
                {
                    holdCountdown += holdRate;
                    if( holdCountdown >= sampleRate )
                    {
                        holdCountdown -= sampleRate;
                        holdLevel = ( float ) floor( channels[ chI ][ sampleI ] / quant ) * quant;
                    }
                    channels[ chI ][ sampleI ] = ( arp * holdLevel ) + ( ( 1F - arp ) * channels[ chI ][ sampleI ] );
                }
                if( fuzz >= .01F )
                {
                    // stomp2 0.5 gives k 2, turning a sample of 0.5 into 3·0.5/2/2 = 0.375 at fuzz
                    // 1; stomp2 1 divides by zero, which in float yields infinity rather than
                    // throwing.
                    final float k = 2F * stomp2 / ( 1F - stomp2 );
                    channels[ chI ][ sampleI ] = 1F / ( abs( channels[ chI ][ sampleI ] ) * k + 1F ) * ( ( k + 1F ) * channels[ chI ][ sampleI ] ) / 2F * fuzz + ( channels[ chI ][ sampleI ] * ( 1F - fuzz ) );
                    channels[ chI ][ sampleI ] = ( ( fuzz * ( channels[ chI ][ sampleI ] * ( 1F + stomp1 * channels[ chI ][ sampleI ] ) ) ) + ( ( 1F - fuzz ) * channels[ chI ][ sampleI ] ) );
                    channels[ chI ][ sampleI ] = ( ( fuzz * ( channels[ chI ][ sampleI ] - .5F * buzz * ( float ) pow( channels[ chI ][ sampleI ], 3F ) ) ) + ( ( 1F - fuzz ) * channels[ chI ][ sampleI ] ) );
                }
                // Runs even when every gated step is skipped; atan stays within ±π/2, so the
                // factor keeps output between about -1 and 1, and stomp3 0 silences the block.
                channels[ chI ][ sampleI ] = 0.63661975F * ( float ) atan( stomp3 * channels[ chI ][ sampleI ] );
            }
            // Advanced after all channels, so every channel at one sample index sees the same
            // phase.
            this.phase += this.cyclePeriod;
        }

        if( !( delayMix < .01F ) )
        {
            // The delay buffer is rebuilt, losing its history, when the sample rate or the
            // channel count changes.
            if( this.delayBuffer.sampleRate != sampleRate || this.delayBuffer.buffers.length != channelCount )
            {
                //  One zeroed buffer of two seconds per channel
                this.delayBuffer.sampleRate = sampleRate;
                this.delayBuffer.bufferN = ( int ) sampleRate * 2;
                final float[][] buffers = new float[ channelCount ][];
                for( int chI = 0; chI < channelCount; ++chI )
                    buffers[ chI ] = new float[ this.delayBuffer.bufferN ];
                this.delayBuffer.buffers = buffers;
                this.delayBuffer.bufferIndices = new int[ channelCount ];
            }
            final float[][] delayBuffer = this.delayBuffer.buffers;
            for( int chI = 0, chN = channels.length; chI < chN; ++chI )
            {
                //  Shift the buffer when the next frame would overflow it
                final int frameN = channels[ chI ].length;
                // Example: bufferN 96000, index 95000 and a 2048-sample frame overflow, so the
                // oldest 2048 samples drop and the index becomes 92952.
                if( this.delayBuffer.bufferIndices[ chI ] + frameN > this.delayBuffer.bufferN )
                {
                    arraycopy( delayBuffer[ chI ], frameN, delayBuffer[ chI ], 0, this.delayBuffer.bufferN - frameN );
                    this.delayBuffer.bufferIndices[ chI ] -= frameN;
                }

                //  Append the input frame to the delay buffer
                arraycopy( channels[ chI ], 0, delayBuffer[ chI ], this.delayBuffer.bufferIndices[ chI ], frameN );

                //  Merge delay output
                final float feedbackMix_ = delay * delayMix;
                // 250 ms at 48000 Hz gives 12000 samples; when delay or this count is zero, the
                // channel keeps its processed samples and its write index stays put.
                final int feedbackI_ = MathKt.roundToInt( sampleRate / 1E3F * delayMs );
                if( feedbackMix_ != 0F && feedbackI_ != 0 )
                {
                    // The echoes live in a copy discarded after readout, so delayBuffer holds only
                    // appended input and the feedback is rebuilt over the whole buffer on each
                    // call.
                    final float[] deepCopy = Arrays.copyOf( delayBuffer[ chI ], delayBuffer[ chI ].length );
                    final int n = delayBuffer[ chI ].length - feedbackI_;
                    for( int i = 0; i < n; ++i )
                    {
                        final float add = deepCopy[ i ] * warble * feedbackMix_;
                        // Reading deepCopy[i], which may already hold echoes, repeats them every
                        // feedbackI_ samples; with warble 1 and mix 0.5, each repeat is half the
                        // previous one.
                        deepCopy[ i + feedbackI_ ] = ( ( 1F - warble ) * delayBuffer[ chI ][ i + feedbackI_ ] ) + add + deepCopy[ i + feedbackI_ ];
                    }
                    arraycopy( deepCopy, this.delayBuffer.bufferIndices[ chI ], channels[ chI ], 0, frameN );

                    //  Normalize Arr
                    float absMax = 0F;
                    for( final float sample : channels[ chI ] )
                        absMax = max( absMax, abs( sample ) );
                    // Each channel is scaled on its own: a peak of 1.2 gives max 1.26 and a new
                    // peak near 0.952, while peaks up to about 0.952 stay as they are.
                    final float max = absMax * 1.05F;
                    if( max > 1F )
                    {
                        float prev = channels[ chI ][ 0 ];
                        for( int i = 0, m = channels[ chI ].length; i < m; ++i )
                        {
                            prev = ( channels[ chI ][ i ] - prev + prev ) / max;
                            channels[ chI ][ i ] = prev;
                        }
                    }
                    this.delayBuffer.bufferIndices[ chI ] += frameN;
                }
            }
        }
        return channels;
    }

    public final ModelSnapshot delayBuffer = new ModelSnapshot();

    /** Sizes the state for channelCount channels at sampleRate (ChannelProcessor.configure), as AudioFilterChain calls it. */
    public final void prepare(int channelCount, float sampleRate) {
        configure(channelCount, sampleRate);
    }

    /** processChannels under the name AudioFilterChain calls (the distortion filter's parameters in the same order). */
    public final float[][] applyDistortion(float[][] channels, float sampleRate, int channelCount, float delayMs, float decayFactor, float delayMix, float ringModFreq1, float ringModFreq2, float ringModBalance, float ringModMix, float decimation, float rounding, float decimationMix, float linearTerm, float squaredTerm, float cubicTerm, float polynomialMix, float softClipGain, float wetDryMix) {
        // decayFactor becomes delay, ringModFreq1 tremolo, ringModFreq2 vibrato, ringModBalance
        // pan, ringModMix flutter, decimation drip, rounding bif, decimationMix arp, linearTerm
        // stomp2, squaredTerm stomp1, cubicTerm buzz, polynomialMix fuzz, softClipGain stomp3 and
        // wetDryMix warble.
        return processChannels(channels, sampleRate, channelCount, delayMs, decayFactor, delayMix, ringModFreq1, ringModFreq2, ringModBalance, ringModMix, decimation, rounding, decimationMix, linearTerm, squaredTerm, cubicTerm, polynomialMix, softClipGain, wetDryMix);
    }
}
