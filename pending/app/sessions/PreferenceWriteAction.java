/*
 * A suspend block that edits a MutablePreferences for SessionConfigRepository. It sets one key to
 * a value, or removes the key when the value is null, and then passes the edited preferences to
 * the repository's applyPreferences. The key, value and repository are fixed at construction.
 * create makes a fresh copy bound to the preferences it is given, and invoke runs that copy
 * through without suspending.
 */
package app.sessions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;

import utils.CoroutineUtils;

public final class PreferenceWriteAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create from its input, and invokeSuspend casts it to MutablePreferences, so it
     * must be one.
     */
    public Object preferences;

    public final Object value;

    public final Preferences.Key key;

    public final SessionConfigRepository repository;

    public PreferenceWriteAction(Preferences.Key flowKey, SessionConfigRepository sessionConfigRepository, Object value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.key = flowKey;
        this.repository = sessionConfigRepository;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        PreferenceWriteAction preferenceWriteAction = new PreferenceWriteAction(this.key, this.repository, this.value, continuation);
        // The preferences go to the copy, and this instance's own field is left untouched.
        preferenceWriteAction.preferences = input;
        return preferenceWriteAction;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((PreferenceWriteAction) create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any edit is made.
        CoroutineUtils.throwOnFailure(result);
        MutablePreferences flowCollector = (MutablePreferences) this.preferences;
        Preferences.Key flowKey = this.key;
        Object newValue = this.value;
        // A null value removes the key instead of storing it.
        if (newValue != null) {
            flowCollector.set(flowKey, newValue);
        } else {
            flowCollector.remove(flowKey);
        }
        // Runs after the edit, so the repository is handed preferences that already hold the new
        // value or lack the removed key.
        SessionConfigRepository.applyPreferences(this.repository, flowCollector);
        return Unit.INSTANCE;
    }
}
