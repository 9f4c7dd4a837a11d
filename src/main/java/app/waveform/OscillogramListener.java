package app.waveform;

/**
 * What an OscillogramHandler reports a waveform job's progress and outcome to (WaveformLoader); the
 * handler casts it to the loader, so it declares nothing itself.
 */
public interface OscillogramListener {
}
