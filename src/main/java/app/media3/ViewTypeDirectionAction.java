/*
 * Stores the enum's ordinal through the same FloatHashUtil.setSortField helper that
 * ViewSortFieldAction uses, only with a different key. create binds the MutablePreferences to a
 * new instance, and invoke runs it to completion with no suspension and returns Unit.
 */
package app.media3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;

import app.util.FloatHashUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that stores the chosen ViewTypeDirectionType under the GNARBOX source's view type key
 * in the editor it receives.
 */
public final class ViewTypeDirectionAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object editor;
    public final ViewTypeDirectionType directionType;

    public ViewTypeDirectionAction(ViewTypeDirectionType viewTypeDirectionType, Continuation continuation) {
        super(2, continuation);
        this.directionType = viewTypeDirectionType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewTypeDirectionAction action = new ViewTypeDirectionAction(this.directionType, continuation);
        // Keeps the MutablePreferences from create so that invokeSuspend can write into it.
        action.editor = obj;
        return action;
    }

    @Override
    public final Object invoke(Object editor, Object continuation) {
        ViewTypeDirectionAction action = (ViewTypeDirectionAction) create((MutablePreferences) editor, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume value is rethrown before the preferences are touched.
        ResultKt.throwOnFailure(result);
        MutablePreferences editor = (MutablePreferences) this.editor;
        Preferences.Key key = MediaRepository.gnarboxViewTypeKey;
        // Because the ordinal is stored, adding or reordering ViewTypeDirectionType constants
        // changes which constant an existing stored number matches.
        FloatHashUtil.setSortField(this.directionType.ordinal(), editor, key);
        return Unit.INSTANCE;
    }
}
