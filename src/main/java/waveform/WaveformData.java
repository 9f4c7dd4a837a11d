package waveform;

/**
 * The waveform item a ContinuationCallback passes on as it is (indices 9, 11). No caller builds one or
 * reads a member of it.
 */
public final class WaveformData {
}
