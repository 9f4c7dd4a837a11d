/*
 * Suspend lambda that writes a ViewSortFieldType into a preferences snapshot under
 * MediaRepository's SORTING_FIELD_KEY: invoke binds the snapshot through create, runs
 * invokeSuspend once and returns Unit, with no suspension.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveSortFieldFCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final ViewSortFieldType field;

    public SaveSortFieldFCoroutine(ViewSortFieldType viewSortFieldType, Continuation continuation) {
        super(2, continuation);
        this.field = viewSortFieldType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per create keeps the captured field and binds only the given snapshot.
        SaveSortFieldFCoroutine saveSortFieldFCoroutine = new SaveSortFieldFCoroutine(this.field, continuation);
        saveSortFieldFCoroutine.preferences = obj;
        return saveSortFieldFCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSortFieldFCoroutine saveSortFieldFCoroutine = (SaveSortFieldFCoroutine) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Its result is dropped, sound because invokeSuspend always ends with Unit.
        saveSortFieldFCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // The int written is the enum ordinal; reordering ViewSortFieldType's constants would
        // change what existing saved numbers select, e.g. a stored 2 means the third constant.
        Preferences.Key key = MediaRepository.SORTING_FIELD_KEY;
        // Stores the field's ordinal under the key
        mutablePreferences.set(key, Integer.valueOf(this.field.ordinal()));
        return Unit.INSTANCE;
    }
}
