/*
 * Stores a ViewSortFieldType in preferences under MediaRepository.viewSortFieldKey as the enum's
 * ordinal, written by FloatHashUtil.setSortField. create attaches the MutablePreferences to a new
 * copy, and invoke runs that copy to completion without suspending.
 */
package app.media3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;

import app.util.FloatHashUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ViewSortFieldAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object editor;
    public final ViewSortFieldType fieldType;

    public ViewSortFieldAction(ViewSortFieldType fieldType, Continuation continuation) {
        super(2, continuation);
        this.fieldType = fieldType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewSortFieldAction action = new ViewSortFieldAction(this.fieldType, continuation);
        // invokeSuspend writes into the editor passed to create, and a fresh instance per call
        // keeps separate edits apart.
        action.editor = obj;
        return action;
    }

    @Override
    public final Object invoke(Object editor, Object continuation) {
        ViewSortFieldAction action = (ViewSortFieldAction) create((MutablePreferences) editor, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any write.
        ResultKt.throwOnFailure(result);
        MutablePreferences editor = (MutablePreferences) this.editor;
        Preferences.Key key = MediaRepository.viewSortFieldKey;
        // The ordinal depends on the enum's declaration order, so reordering ViewSortFieldType
        // constants would change what stored values mean.
        FloatHashUtil.setSortField(this.fieldType.ordinal(), editor, key);
        return Unit.INSTANCE;
    }
}
