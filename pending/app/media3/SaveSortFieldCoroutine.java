package app.media3;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Writes the project media sort field into a mutable preferences snapshot supplied through create.
 */
public final class SaveSortFieldCoroutine extends hl.h_2 implements nl.c_2 {
    public Object preferences;
    public final ViewSortFieldType field;

    public SaveSortFieldCoroutine(ViewSortFieldType viewSortFieldType, fl.d_2 continuation) {
        super(2, continuation);
        this.field = viewSortFieldType;
    }

    @Override
    public final fl.d_2 create(Object obj, fl.d_2 continuation) {
        // A new instance per call keeps each run's preferences object separate.
        SaveSortFieldCoroutine saveSortFieldCoroutine = new SaveSortFieldCoroutine(this.field, continuation);
        saveSortFieldCoroutine.preferences = obj;
        return saveSortFieldCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSortFieldCoroutine saveSortFieldCoroutine = (SaveSortFieldCoroutine) create((MutablePreferences) obj, (fl.d_2) obj2);
        bl.y_2 unit = bl.y_2.a;
        saveSortFieldCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gl.a_2 coroutineSingletons = gl.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before writing.
        h8.e1_2.z1(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key key = MediaRepository.PROJECT_MEDIA_SORTING_FIELD_KEY;
        // Stores the field's ordinal under the key
        jo.e_2.t(this.field.ordinal(), mutablePreferences, key);
        return bl.y_2.a;
    }
}
