/*
 * Suspend lambda over a preferences snapshot and a continuation: invoke casts the first argument
 * to MutablePreferences, binds it through create, runs invokeSuspend once and returns Unit.
 * invokeSuspend never suspends, so the snapshot is changed before invoke returns.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes the Transition source's view type into a mutable preferences snapshot, despite the field being
 * called direction.
 */
public final class SaveViewTypeDirectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null until create fills it; invokeSuspend on an instance built only by the constructor fails
     * on the null.
     */
    public Object preferences;
    public final ViewTypeDirectionType direction;

    public SaveViewTypeDirectionCoroutine(ViewTypeDirectionType viewTypeDirectionType, Continuation continuation) {
        super(2, continuation);
        this.direction = viewTypeDirectionType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance with the same captured value, so repeated edits do not
        // share a snapshot.
        SaveViewTypeDirectionCoroutine saveViewTypeDirectionCoroutine = new SaveViewTypeDirectionCoroutine(this.direction, continuation);
        saveViewTypeDirectionCoroutine.preferences = obj;
        return saveViewTypeDirectionCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveViewTypeDirectionCoroutine saveViewTypeDirectionCoroutine = (SaveViewTypeDirectionCoroutine) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The return value is ignored; invokeSuspend always ends with Unit and never suspends.
        saveViewTypeDirectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // The int stored is the ViewTypeDirectionType ordinal, so reordering its constants changes
        // what saved settings mean; a value with ordinal 1 stores 1.
        Preferences.Key key = SharedPrefsKeys.INSTANCE.getKEY_TRANSITION_VIEW();
        // Stores the view type's ordinal under the key
        mutablePreferences.set(key, Integer.valueOf(this.direction.ordinal()));
        return Unit.INSTANCE;
    }
}
