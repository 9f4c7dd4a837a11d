/*
 * Singleton state on which WaveformLoader either restarts a pending load or reports a cancel.
 */
package app.waveform;

public final class Idle extends HelpAndSettingsState {
    public static final Idle INSTANCE = new Idle();
}
