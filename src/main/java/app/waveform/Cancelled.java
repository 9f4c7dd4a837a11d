/*
 * Singleton state on which WaveformLoader cancels its tasks and invokes the cancel callback.
 */
package app.waveform;

public final class Cancelled extends HelpAndSettingsState {
    public static final Cancelled INSTANCE = new Cancelled();
}
