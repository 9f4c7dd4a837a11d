package app.media3;

import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Writes the project media view type into a mutable preferences snapshot, despite the field being
 * called direction.
 */
public final class SaveViewTypeDirectionCoroutine extends hl.h_2 implements nl.c_2 {
    public Object preferences;
    public final ViewTypeDirectionType direction;

    public SaveViewTypeDirectionCoroutine(ViewTypeDirectionType viewTypeDirectionType, fl.d_2 continuation) {
        super(2, continuation);
        this.direction = viewTypeDirectionType;
    }

    @Override
    public final fl.d_2 create(Object obj, fl.d_2 continuation) {
        // A new instance per call keeps each run's preferences object separate.
        SaveViewTypeDirectionCoroutine saveViewTypeDirectionCoroutine = new SaveViewTypeDirectionCoroutine(this.direction, continuation);
        saveViewTypeDirectionCoroutine.preferences = obj;
        return saveViewTypeDirectionCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveViewTypeDirectionCoroutine saveViewTypeDirectionCoroutine = (SaveViewTypeDirectionCoroutine) create((MutablePreferences) obj, (fl.d_2) obj2);
        bl.y_2 unit = bl.y_2.a;
        saveViewTypeDirectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gl.a_2 coroutineSingletons = gl.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before writing.
        h8.e1_2.z1(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key key = MediaRepository.PROJECT_MEDIA_SORTING_VIEW_TYPE_KEY;
        // Stores the view type's ordinal under the key
        jo.e_2.t(this.direction.ordinal(), mutablePreferences, key);
        return bl.y_2.a;
    }
}
