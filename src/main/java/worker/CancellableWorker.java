package worker;

/**
 * A waveform task WaveformLoader runs on its executor and can stop early (WaveformDecoder reads
 * every sample, OscillogramWorker samples the range).
 */
public interface CancellableWorker extends Runnable {
    void cancel();
}
