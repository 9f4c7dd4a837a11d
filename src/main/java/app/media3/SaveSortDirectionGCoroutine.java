/*
 * Suspend lambda over a preferences snapshot and a continuation: invoke casts its first argument
 * to MutablePreferences, binds it through create, runs invokeSuspend once and returns Unit. No
 * step suspends, so the value is set before invoke returns.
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
 * Writes the Files source's sort direction into a mutable preferences snapshot given through create.
 */
public final class SaveSortDirectionGCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final ViewSortDirectionType direction;

    public SaveSortDirectionGCoroutine(ViewSortDirectionType viewSortDirectionType, Continuation continuation) {
        super(2, continuation);
        this.direction = viewSortDirectionType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create yields a new instance with the same direction, so one lambda can run against
        // many snapshots without sharing a snapshot.
        SaveSortDirectionGCoroutine saveSortDirectionGCoroutine = new SaveSortDirectionGCoroutine(this.direction, continuation);
        saveSortDirectionGCoroutine.preferences = obj;
        return saveSortDirectionGCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSortDirectionGCoroutine saveSortDirectionGCoroutine = (SaveSortDirectionGCoroutine) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveSortDirectionGCoroutine.invokeSuspend(unit);
        // The result is ignored; invokeSuspend always returns Unit, so nothing is lost.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // The stored value is an enum ordinal, so reordering ViewSortDirectionType's constants
        // changes how saved settings read back; a direction whose ordinal is 0 stores 0.
        Preferences.Key key = MediaRepository.filesSortDirectionKey;
        // Stores the direction's ordinal under the key
        mutablePreferences.set(key, Integer.valueOf(this.direction.ordinal()));
        return Unit.INSTANCE;
    }
}
