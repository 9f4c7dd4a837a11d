/*
 * Writes the chosen sort direction for the GNARBOX source into a preferences edit: each run starts
 * from create, which copies the direction into a fresh instance and takes the mutable preferences
 * as its receiver, and invokeSuspend then sets the key without suspending.
 */
package app.media3;

import androidx.datastore.preferences.core.MutablePreferences;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Preferences edit that stores the ordinal of the GNARBOX source's sort direction under its key.
 */
public final class SetDirectionForGnarboxLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewSortDirectionType direction;
    public Object preferences;

    public SetDirectionForGnarboxLambda(ViewSortDirectionType direction, Continuation continuation) {
        super(2, continuation);
        this.direction = direction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is the MutablePreferences being edited; invokeSuspend casts it, so
        // any other object fails there.
        SetDirectionForGnarboxLambda lambda = new SetDirectionForGnarboxLambda(this.direction, continuation);
        lambda.preferences = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetDirectionForGnarboxLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in is rethrown before any write; the ordinal is stored, so reordering
        // ViewSortDirectionType's constants changes what saved values mean.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(MediaRepository.gnarboxSortDirectionKey, this.direction.ordinal());
        return Unit.INSTANCE;
    }
}
