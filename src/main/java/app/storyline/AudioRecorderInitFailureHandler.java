/*
 * Callback that receives a PlayerException from audio recorder setup and reports it to analytics,
 * tagged with the sample rate, channel config, audio format and gain captured when the handler was
 * built. The owner's analytics repository is read on each call rather than stored, so a report
 * always goes to the repository the view model holds at that moment.
 */
package app.storyline;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.analytics.AnalyticsRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.media3.AnalyticsTracker;
import kotlin.jvm.internal.Lambda;

public final class AudioRecorderInitFailureHandler extends Lambda implements Function1 {


    public final StoryLineViewModel owner;
    public final int sampleRate;
    public final int channelConfig;
    public final int audioFormat;
    public final float gain;

    public AudioRecorderInitFailureHandler(StoryLineViewModel viewModel, int sampleRate, int channelConfig, int audioFormat, float gain) {
        super(1);
        this.owner = viewModel;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
        this.gain = gain;
    }

    @Override
    public final Object invoke(Object value) {
        PlayerException exception = (PlayerException) value;
        // A null argument throws here, before anything is built or tracked.
        Intrinsics.checkNotNullParameter(exception, "it");
        AnalyticsRepository analyticsRepo = this.owner.analyticsRepo;
        // The record carries the exception's class name, fixed method and class labels, the
        // exception itself and the four recorder settings in constructor order.
        AnalyticsException.AudioRecorderInitialize initialize = new AnalyticsException.AudioRecorderInitialize(exception.getClass().getName(), "initializeAudioRecorder()", "StoryLineViewModel", exception, this.sampleRate, this.channelConfig, this.audioFormat, this.gain);
        ((AnalyticsTracker)analyticsRepo).trackException(initialize);
        return Unit.INSTANCE;
    }
}
