/*
 * Suspend lambda for a preferences edit that captures an EditorSettingsKeys and a nullable Float
 * at construction. create copies both into a new instance bound to the MutablePreferences being
 * edited. invoke runs that copy's invokeSuspend at once, and it finishes without suspending and
 * returns Unit.
 */
package app.media3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Preferences edit that writes the audio equalizer height fraction, or deletes the setting when the
 * value is null.
 */
public final class FloatSettingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * Boxed so that null can reach invokeSuspend; a primitive float could not stand for removal.
     */
    public final Float $value;
    /**
     * Source of audioEqualizerHeightFractionKey, the only key this edit touches.
     */
    public final EditorSettingsKeys this$0;

    public FloatSettingEffect(EditorSettingsKeys editorSettingsKeys, Float f, Continuation continuation) {
        super(2, continuation);
        this.$value = f;
        this.this$0 = editorSettingsKeys;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The captured value and keys are carried into every copy, so each run writes the same
        // value whatever preferences object it is given.
        FloatSettingEffect floatSettingEffect = new FloatSettingEffect(this.this$0, this.$value, continuation);
        floatSettingEffect.L$0 = obj;
        return floatSettingEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are cast before use, so a non-MutablePreferences first argument throws
        // ClassCastException.
        FloatSettingEffect floatSettingEffect = (FloatSettingEffect) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        floatSettingEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in obj is rethrown before the preferences are read.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        EditorSettingsKeys editorSettingsKeys = this.this$0;
        Float f = this.$value;
        // a null value removes the stored setting
        if (f == null) {
            preferences.remove(editorSettingsKeys.audioEqualizerHeightFractionKey);
        } else {
            // The Float is stored as given with no range check. For example, 0.35f is saved as
            // 0.35f and 2.0f as 2.0f.
            preferences.set(editorSettingsKeys.audioEqualizerHeightFractionKey, f);
        }
        return Unit.INSTANCE;
    }
}
