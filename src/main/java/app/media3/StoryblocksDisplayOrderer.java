/*
 * Preferences edit that saves the chosen StoryblocksDisplay as its enum ordinal under
 * MediaRepository.displayKey. The display is captured at construction, and create copies it into a
 * new instance bound to the MutablePreferences. invoke runs that copy at once, which writes the
 * value without suspending and returns Unit.
 */
package app.media3;

import kotlin.ResultKt;
import com.pelnodor.luma.domain.entity.viewsort.StoryblocksDisplay;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class StoryblocksDisplayOrderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * Captured once and reused by every copy that create makes.
     */
    public final StoryblocksDisplay $storyblocksDisplay;

    public StoryblocksDisplayOrderer(StoryblocksDisplay storyblocksDisplay, Continuation continuation) {
        super(2, continuation);
        this.$storyblocksDisplay = storyblocksDisplay;
    }

    /** The edit as the gallery's storyblocks sort builds it, before it runs (no completion yet). */
    public StoryblocksDisplayOrderer(StoryblocksDisplay storyblocksDisplay) {
        // Passes a null completion. invoke never runs this instance directly but always works
        // through the copy that create builds with the given continuation.
        this(storyblocksDisplay, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StoryblocksDisplayOrderer storyblocksDisplayOrderer = new StoryblocksDisplayOrderer(this.$storyblocksDisplay, continuation);
        storyblocksDisplayOrderer.L$0 = obj;
        return storyblocksDisplayOrderer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StoryblocksDisplayOrderer storyblocksDisplayOrderer = (StoryblocksDisplayOrderer) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        storyblocksDisplayOrderer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in obj is rethrown before anything is written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        Preferences.Key key = MediaRepository.displayKey;
        // Stored as the ordinal, so the enum's third constant is saved as 2. Reordering the
        // StoryblocksDisplay constants would change which display a saved number reads back as.
        preferences.set(key, Integer.valueOf(this.$storyblocksDisplay.ordinal()));
        return Unit.INSTANCE;
    }
}
