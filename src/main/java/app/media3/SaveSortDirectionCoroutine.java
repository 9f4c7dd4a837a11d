/*
 * Suspend lambda taking a preferences snapshot and a continuation: invoke binds the snapshot
 * through create, runs invokeSuspend once and returns Unit. invokeSuspend never suspends, so the
 * write is done before invoke returns.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes the Transition source's sort direction into a mutable preferences snapshot; the snapshot
 * arrives through create, not the constructor.
 */
public final class SaveSortDirectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Stays null on an instance made only by the constructor; invokeSuspend on such an instance
     * fails on the null snapshot.
     */
    public Object preferences;
    public final ViewSortDirectionType direction;

    public SaveSortDirectionCoroutine(ViewSortDirectionType viewSortDirectionType, Continuation continuation) {
        super(2, continuation);
        this.direction = viewSortDirectionType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveSortDirectionCoroutine saveSortDirectionCoroutine = new SaveSortDirectionCoroutine(this.direction, continuation);
        saveSortDirectionCoroutine.preferences = obj;
        return saveSortDirectionCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSortDirectionCoroutine saveSortDirectionCoroutine = (SaveSortDirectionCoroutine) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Its return value is dropped, which holds only because invokeSuspend always finishes with
        // Unit and never suspends.
        saveSortDirectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Readers must map the stored int back through ViewSortDirectionType's constant order;
        // reordering the constants changes what saved numbers mean, so a stored 1 always names
        // whichever constant is second.
        Preferences.Key key = SharedPrefsKeys.INSTANCE.getKEY_TRANSITION_DIRECTION();
        // Stores the direction's ordinal under the key
        mutablePreferences.set(key, Integer.valueOf(this.direction.ordinal()));
        return Unit.INSTANCE;
    }
}
