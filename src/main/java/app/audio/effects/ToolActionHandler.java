/*
 * Zero-argument callback that, when invoked, hands the model's audio filter to the adapter's
 * onAudioDelete callback. The id picks a switch branch, but ids 0 to 22 and the default branch all
 * do the same thing, so any id gives the same call; for example, id 3 and id 100 both pass the
 * filter instance. The callback is looked up on the adapter at each call and skipped when null.
 */
package app.audio.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.audio.effects2.AudioFilterSettingsModel;

/**
 * Kotlin Function0 object; each invoke repeats the notification, and nothing marks the object as
 * used.
 */
public final class ToolActionHandler extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Branch selector fixed at construction; no value changes the result.
     */
    public final int id;
    /**
     * Its onAudioDelete field is read on every dispatch, so a listener attached after this object
     * was created is still reached.
     */
    public final AudioSettingsAdapter adapter;
    /**
     * Supplies audioFilter at call time; the reference current at that moment is what the listener
     * receives.
     */
    public final AudioFilterSettingsModel model;

    public ToolActionHandler(AudioSettingsAdapter audioSettingsAdapter, AudioFilterSettingsModel audioFilterSettingsModel, int i) {
        // The zero passed up is the arity, since invoke takes no arguments.
        super(0);
        this.id = i;
        this.adapter = audioSettingsAdapter;
        this.model = audioFilterSettingsModel;
    }

    /**
     * Passes the filter instance, not its class, to onAudioDelete. It returns nothing, and
     * exceptions from the listener are not caught.
     */
    public final void dispatch() {
        int i = this.id;
        AudioSettingsAdapter audioSettingsAdapter = this.adapter;
        AudioFilterSettingsModel audioFilterSettingsModel = this.model;
        // Cases 0 through 22 and default share one body: copy the callback, test it for null, call
        // it with audioFilter.
        switch (i) {
            case 0:
                // The local copy keeps the null check and the call on the same reference.
                Function1 function1 = audioSettingsAdapter.onAudioDelete;
                // With no listener attached, the action does nothing and the model is not read.
                if (function1 != null) {
                    // A null audioFilter is not rejected here; it reaches the listener as a null
                    // argument.
                    function1.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            // Same body as case 0; editing one case changes behaviour only for that id.
            case 1:
                Function1 function12 = audioSettingsAdapter.onAudioDelete;
                if (function12 != null) {
                    function12.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 2:
                Function1 function13 = audioSettingsAdapter.onAudioDelete;
                if (function13 != null) {
                    function13.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 3:
                Function1 function14 = audioSettingsAdapter.onAudioDelete;
                if (function14 != null) {
                    function14.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 4:
                Function1 function15 = audioSettingsAdapter.onAudioDelete;
                if (function15 != null) {
                    function15.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 5:
                Function1 function16 = audioSettingsAdapter.onAudioDelete;
                if (function16 != null) {
                    function16.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 6:
                Function1 function17 = audioSettingsAdapter.onAudioDelete;
                if (function17 != null) {
                    function17.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 7:
                Function1 function18 = audioSettingsAdapter.onAudioDelete;
                if (function18 != null) {
                    function18.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 8:
                Function1 function19 = audioSettingsAdapter.onAudioDelete;
                if (function19 != null) {
                    function19.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 9:
                Function1 function110 = audioSettingsAdapter.onAudioDelete;
                if (function110 != null) {
                    function110.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 10:
                Function1 function111 = audioSettingsAdapter.onAudioDelete;
                if (function111 != null) {
                    function111.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            // Ids 11 to 22 repeat the same call; none of them adds a guard or uses a different
            // callback.
            case 11:
                Function1 function112 = audioSettingsAdapter.onAudioDelete;
                if (function112 != null) {
                    function112.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 12:
                Function1 function113 = audioSettingsAdapter.onAudioDelete;
                if (function113 != null) {
                    function113.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 13:
                Function1 function114 = audioSettingsAdapter.onAudioDelete;
                if (function114 != null) {
                    function114.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 14:
                Function1 function115 = audioSettingsAdapter.onAudioDelete;
                if (function115 != null) {
                    function115.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 15:
                Function1 function116 = audioSettingsAdapter.onAudioDelete;
                if (function116 != null) {
                    function116.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 16:
                Function1 function117 = audioSettingsAdapter.onAudioDelete;
                if (function117 != null) {
                    function117.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 17:
                Function1 function118 = audioSettingsAdapter.onAudioDelete;
                if (function118 != null) {
                    function118.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 18:
                Function1 function119 = audioSettingsAdapter.onAudioDelete;
                if (function119 != null) {
                    function119.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 19:
                Function1 function120 = audioSettingsAdapter.onAudioDelete;
                if (function120 != null) {
                    function120.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 20:
                Function1 function121 = audioSettingsAdapter.onAudioDelete;
                if (function121 != null) {
                    function121.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 21:
                Function1 function122 = audioSettingsAdapter.onAudioDelete;
                if (function122 != null) {
                    function122.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 22:
                Function1 function123 = audioSettingsAdapter.onAudioDelete;
                if (function123 != null) {
                    function123.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            // Reached for id 23 and above, and for negatives, with the same effect as every
            // numbered case.
            default:
                Function1 function124 = audioSettingsAdapter.onAudioDelete;
                if (function124 != null) {
                    function124.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
        }
    }

    /**
     * Function0 entry point: calls dispatch, then returns Unit.INSTANCE as the no-result value.
     */
    @Override
    public final Unit invoke() {
        // Runs on the calling thread, so the listener has finished by the time invoke returns.
        dispatch();
        return Unit.INSTANCE;
    }
}
