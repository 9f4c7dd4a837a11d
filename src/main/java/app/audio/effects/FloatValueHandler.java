/*
 * Turns a one-argument numeric callback into a notification on the adapter. invoke unboxes the
 * argument to a float and hands it to dispatch, which looks up the adapter's onSettingChanged
 * callback at that moment and, if it is set, passes it the runtime class of the model's audio
 * filter. The id picks a switch branch, but ids 0 to 28 and the default branch all run the same
 * steps, so the outcome does not depend on id. Nothing is cached between calls; the adapter and
 * model fields are the only shared state.
 */
package app.audio.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.audio.effects2.AudioFilterSettingsModel;

/**
 * Kotlin one-argument function object: a holder of this Function1 calls invoke with a boxed number
 * and gets Unit back once the adapter has been notified.
 */
public final class FloatValueHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Branch selector fixed at construction; any int is accepted, and values outside 0 to 28 fall
     * to the default branch.
     */
    public final int id;
    /**
     * Owner of the onSettingChanged callback; that field is read on every dispatch, so a callback
     * set or cleared after construction is seen by the next call.
     */
    public final AudioSettingsAdapter adapter;
    /**
     * Supplies audioFilter, which is read on each call rather than stored here, so a filter
     * swapped on the model is the one whose class is reported.
     */
    public final AudioFilterSettingsModel model;

    public FloatValueHandler(AudioSettingsAdapter audioSettingsAdapter, AudioFilterSettingsModel audioFilterSettingsModel, int i) {
        // Arity 1 tells the Kotlin Lambda base that this object takes exactly one argument,
        // matching Function1.
        super(1);
        this.id = i;
        this.adapter = audioSettingsAdapter;
        this.model = audioFilterSettingsModel;
    }

    /**
     * Reports a setting change for the model's filter. The float is accepted but not passed on;
     * the listener receives only the filter class. When no listener is set, nothing happens.
     */
    public final void dispatch(float value) {
        int i = this.id;
        AudioSettingsAdapter audioSettingsAdapter = this.adapter;
        AudioFilterSettingsModel audioFilterSettingsModel = this.model;
        // Cases 0 through 28 and default have identical bodies: read the callback, test it for
        // null, invoke it with the filter class. For example, id 7 and id 99 produce the same
        // call.
        switch (i) {
            case 0:
                // Copied into a local so that the null test and the call use the same reference,
                // even if the field is reassigned in between.
                Function1 function1 = audioSettingsAdapter.onSettingChanged;
                // Null means no listener is registered; the branch then breaks without touching
                // the model.
                if (function1 != null) {
                    // getClass sends the filter's runtime type rather than the instance, so two
                    // filters of the same class produce an identical argument. audioFilter must be
                    // non-null here, or getClass throws a NullPointerException.
                    function1.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            // Same steps as case 0; editing one case changes behaviour only for that id.
            case 1:
                Function1 function12 = audioSettingsAdapter.onSettingChanged;
                if (function12 != null) {
                    function12.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 2:
                Function1 function13 = audioSettingsAdapter.onSettingChanged;
                if (function13 != null) {
                    function13.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 3:
                Function1 function14 = audioSettingsAdapter.onSettingChanged;
                if (function14 != null) {
                    function14.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 4:
                Function1 function15 = audioSettingsAdapter.onSettingChanged;
                if (function15 != null) {
                    function15.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 5:
                Function1 function16 = audioSettingsAdapter.onSettingChanged;
                if (function16 != null) {
                    function16.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 6:
                Function1 function17 = audioSettingsAdapter.onSettingChanged;
                if (function17 != null) {
                    function17.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 7:
                Function1 function18 = audioSettingsAdapter.onSettingChanged;
                if (function18 != null) {
                    function18.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 8:
                Function1 function19 = audioSettingsAdapter.onSettingChanged;
                if (function19 != null) {
                    function19.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            // As in case 0, nothing here catches, so a listener that throws propagates out of
            // dispatch and then out of invoke.
            case 9:
                Function1 function110 = audioSettingsAdapter.onSettingChanged;
                if (function110 != null) {
                    function110.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 10:
                Function1 function111 = audioSettingsAdapter.onSettingChanged;
                if (function111 != null) {
                    function111.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 11:
                Function1 function112 = audioSettingsAdapter.onSettingChanged;
                if (function112 != null) {
                    function112.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 12:
                Function1 function113 = audioSettingsAdapter.onSettingChanged;
                if (function113 != null) {
                    function113.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 13:
                Function1 function114 = audioSettingsAdapter.onSettingChanged;
                if (function114 != null) {
                    function114.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 14:
                Function1 function115 = audioSettingsAdapter.onSettingChanged;
                if (function115 != null) {
                    function115.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 15:
                Function1 function116 = audioSettingsAdapter.onSettingChanged;
                if (function116 != null) {
                    function116.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 16:
                Function1 function117 = audioSettingsAdapter.onSettingChanged;
                if (function117 != null) {
                    function117.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 17:
                Function1 function118 = audioSettingsAdapter.onSettingChanged;
                if (function118 != null) {
                    function118.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 18:
                Function1 function119 = audioSettingsAdapter.onSettingChanged;
                if (function119 != null) {
                    function119.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 19:
                Function1 function120 = audioSettingsAdapter.onSettingChanged;
                if (function120 != null) {
                    function120.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 20:
                Function1 function121 = audioSettingsAdapter.onSettingChanged;
                if (function121 != null) {
                    function121.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 21:
                Function1 function122 = audioSettingsAdapter.onSettingChanged;
                if (function122 != null) {
                    function122.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 22:
                Function1 function123 = audioSettingsAdapter.onSettingChanged;
                if (function123 != null) {
                    function123.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 23:
                Function1 function124 = audioSettingsAdapter.onSettingChanged;
                if (function124 != null) {
                    function124.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 24:
                Function1 function125 = audioSettingsAdapter.onSettingChanged;
                if (function125 != null) {
                    function125.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 25:
                Function1 function126 = audioSettingsAdapter.onSettingChanged;
                if (function126 != null) {
                    function126.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 26:
                Function1 function127 = audioSettingsAdapter.onSettingChanged;
                if (function127 != null) {
                    function127.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 27:
                Function1 function128 = audioSettingsAdapter.onSettingChanged;
                if (function128 != null) {
                    function128.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            case 28:
                Function1 function129 = audioSettingsAdapter.onSettingChanged;
                if (function129 != null) {
                    function129.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            // Reached by any id not listed, negative ones included, and behaves exactly like the
            // numbered cases.
            default:
                Function1 function130 = audioSettingsAdapter.onSettingChanged;
                if (function130 != null) {
                    function130.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
        }
    }

    /**
     * Entry point for Function1 callers. The argument must be a Number, or the cast throws
     * ClassCastException; a null argument makes floatValue throw NullPointerException. For
     * example, an Integer 3 becomes 3.0f before dispatch.
     */
    @Override
    public final Unit invoke(Object obj) {
        dispatch(((Number) obj).floatValue());
        // Unit.INSTANCE is Kotlin's single no-result value, so callers get the same object every
        // time.
        return Unit.INSTANCE;
    }
}
