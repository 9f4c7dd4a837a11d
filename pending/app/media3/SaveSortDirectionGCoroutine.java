package app.media3;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Writes the general sort direction into a mutable preferences snapshot supplied through create.
 */
public final class SaveSortDirectionGCoroutine extends hl.h_2 implements nl.c_2 {
    public Object preferences;
    public final ViewSortDirectionType direction;

    public SaveSortDirectionGCoroutine(ViewSortDirectionType viewSortDirectionType, fl.d_2 continuation) {
        super(2, continuation);
        this.direction = viewSortDirectionType;
    }

    @Override
    public final fl.d_2 create(Object obj, fl.d_2 continuation) {
        // A new instance per call keeps each run's preferences object separate.
        SaveSortDirectionGCoroutine saveSortDirectionGCoroutine = new SaveSortDirectionGCoroutine(this.direction, continuation);
        saveSortDirectionGCoroutine.preferences = obj;
        return saveSortDirectionGCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSortDirectionGCoroutine saveSortDirectionGCoroutine = (SaveSortDirectionGCoroutine) create((MutablePreferences) obj, (fl.d_2) obj2);
        bl.y_2 unit = bl.y_2.a;
        saveSortDirectionGCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gl.a_2 coroutineSingletons = gl.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before writing.
        h8.e1_2.z1(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key key = MediaRepository.SORTING_DIRECTION_KEY;
        // Stores the direction's ordinal under the key
        jo.e_2.t(this.direction.ordinal(), mutablePreferences, key);
        return bl.y_2.a;
    }
}
