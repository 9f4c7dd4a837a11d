/*
 * Zero-argument callback that, when invoked, notifies the adapter about the model's audio filter.
 * The id chosen at construction decides which adapter callback fires. Ids 12 and 25 pass the
 * filter's runtime class to onSettingChanged; every other id, including any outside 0 to 28,
 * passes the filter instance itself to onAudioDelete. Both callbacks are read from the adapter on
 * each call, and a null one turns that call into a no-op.
 */
package app.audio.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.audio.effects2.AudioFilterSettingsModel;

/**
 * Kotlin Function0 object, so it can be stored and called later without arguments. Calling it
 * twice notifies twice; nothing is consumed.
 */
public final class MenuActionHandler extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Branch selector; only the values 12 and 25 behave differently from the rest.
     */
    public final int id;
    /**
     * Holds onAudioDelete and onSettingChanged; both are looked up at dispatch time, not captured
     * when this object is built.
     */
    public final AudioSettingsAdapter adapter;
    /**
     * Source of the filter passed out; audioFilter is read when the action fires.
     */
    public final AudioFilterSettingsModel model;

    public MenuActionHandler(AudioSettingsAdapter audioSettingsAdapter, AudioFilterSettingsModel audioFilterSettingsModel, int i) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.id = i;
        this.adapter = audioSettingsAdapter;
        this.model = audioFilterSettingsModel;
    }

    /**
     * Sends either the filter or its class to the adapter, depending on id. It returns nothing and
     * does not catch anything the callback throws.
     */
    public final void dispatch() {
        int i = this.id;
        AudioSettingsAdapter audioSettingsAdapter = this.adapter;
        AudioFilterSettingsModel audioFilterSettingsModel = this.model;
        // Example: id 5 calls onAudioDelete with the filter, id 12 calls onSettingChanged with the
        // filter's class, and id 40 takes the default branch and behaves like id 5.
        switch (i) {
            case 0:
                // A local copy keeps the null test and the call on the same reference.
                Function1 function1 = audioSettingsAdapter.onAudioDelete;
                // Null means no delete listener is attached; the branch ends without reading
                // audioFilter.
                if (function1 != null) {
                    // The instance is passed as is, so the listener can tell which of several
                    // filters of the same class is meant.
                    function1.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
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
            // Like every delete branch, a listener that throws here propagates through dispatch
            // and invoke to whoever called this function.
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
            case 11:
                Function1 function112 = audioSettingsAdapter.onAudioDelete;
                if (function112 != null) {
                    function112.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            // One of the two ids that report a settings change instead of going to onAudioDelete;
            // the listener gets only the class.
            case 12:
                Function1 function113 = audioSettingsAdapter.onSettingChanged;
                if (function113 != null) {
                    // getClass requires a non-null audioFilter; a null filter throws
                    // NullPointerException here, whereas the onAudioDelete branches pass the null
                    // through to the listener.
                    function113.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            // Back to onAudioDelete; ids 13 through 24 behave like ids 0 through 11.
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
            // The numbered delete cases differ only in id. A new id that should delete needs no
            // case of its own, since default already sends it to onAudioDelete.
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
            case 23:
                Function1 function124 = audioSettingsAdapter.onAudioDelete;
                if (function124 != null) {
                    function124.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 24:
                Function1 function125 = audioSettingsAdapter.onAudioDelete;
                if (function125 != null) {
                    function125.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            // The second settings-change id, identical to case 12 in both callback and argument.
            case 25:
                Function1 function126 = audioSettingsAdapter.onSettingChanged;
                if (function126 != null) {
                    function126.invoke(audioFilterSettingsModel.audioFilter.getClass());
                    break;
                }
                break;
            // Ids 26 to 28 return to the deletion path.
            case 26:
                Function1 function127 = audioSettingsAdapter.onAudioDelete;
                if (function127 != null) {
                    function127.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 27:
                Function1 function128 = audioSettingsAdapter.onAudioDelete;
                if (function128 != null) {
                    function128.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            case 28:
                Function1 function129 = audioSettingsAdapter.onAudioDelete;
                if (function129 != null) {
                    function129.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
            // Any unlisted id, negatives included, takes the deletion path, so an unexpected id
            // fires onAudioDelete rather than nothing.
            default:
                Function1 function130 = audioSettingsAdapter.onAudioDelete;
                if (function130 != null) {
                    function130.invoke(audioFilterSettingsModel.audioFilter);
                    break;
                }
                break;
        }
    }

    /**
     * Function0 entry point: runs dispatch, then returns Unit.INSTANCE, Kotlin's single no-result
     * value.
     */
    @Override
    public final Unit invoke() {
        dispatch();
        return Unit.INSTANCE;
    }
}
