/*
 * Suspend lambda that writes a ViewSortFieldType into a preferences snapshot under
 * MediaRepository's PROJECT_MEDIA_SORTING_FIELD_KEY: invoke binds the snapshot through create,
 * runs invokeSuspend once and returns Unit, and no step suspends.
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

public final class SaveSortFieldCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled only by create; null on an instance built by the constructor alone, where
     * invokeSuspend would fail.
     */
    public Object preferences;
    public final ViewSortFieldType field;

    public SaveSortFieldCoroutine(ViewSortFieldType viewSortFieldType, Continuation continuation) {
        super(2, continuation);
        this.field = viewSortFieldType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveSortFieldCoroutine saveSortFieldCoroutine = new SaveSortFieldCoroutine(this.field, continuation);
        saveSortFieldCoroutine.preferences = obj;
        return saveSortFieldCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSortFieldCoroutine saveSortFieldCoroutine = (SaveSortFieldCoroutine) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveSortFieldCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value handed in is a failure; invoke always passes Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Saved as an ordinal, so reordering ViewSortFieldType's constants changes what stored
        // numbers mean; the second constant stores 1.
        Preferences.Key key = MediaRepository.PROJECT_MEDIA_SORTING_FIELD_KEY;
        // Stores the field's ordinal under the key
        mutablePreferences.set(key, Integer.valueOf(this.field.ordinal()));
        return Unit.INSTANCE;
    }
}
