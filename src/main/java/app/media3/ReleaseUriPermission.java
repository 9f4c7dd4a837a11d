/*
 * The edit block works on MutablePreferences and is built per URI string by SettingsStore. create
 * copies it with the preferences being edited as scope, and invoke runs that copy to the end in
 * one step. The permission is released before the stored set changes, so a release that throws
 * leaves the set untouched.
 */
package app.media3;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import cl.FileExtensionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Edit block run on a FlowCollector. It releases the persisted grant for uriString, then removes the
 * string from the set under fileSourceLinksToFoldersKey.
 */
public final class ReleaseUriPermission extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsStore owner;
    public final String uriString;
    /**
     * Only the copy made by create has this set; invokeSuspend reads it as the preferences being
     * edited.
     */
    public Object scope;

    /**
     * uriString is parsed as the Uri to release and also matched literally against the stored
     * strings, so a differently written form of the same Uri is not removed.
     */
    public ReleaseUriPermission(SettingsStore settingsStore, String string, 
            Continuation completion) {

        super(2, completion);
        this.owner = settingsStore;
        this.uriString = string;
    }

    @Override 
    public final Continuation create(Object object, Continuation completion) {

        ReleaseUriPermission lambda = new ReleaseUriPermission(this.owner, 
                this.uriString, completion);
        lambda.scope = object;
        return lambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        ReleaseUriPermission lambda = (ReleaseUriPermission)
                create((MutablePreferences)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences flowCollector = (MutablePreferences)this.scope;

        // 3 = read and write grant flags
        this.owner.context.getContentResolver().releasePersistableUriPermission
            (Uri.parse(this.uriString), 3);

        Preferences.Key flowKey = SettingsStore.fileSourceLinksToFoldersKey;
        Set set = (Set)flowCollector.get(flowKey);

        // A missing key counts as empty, so the call stores an empty set.
        if (set == null) {
            set = EmptySet.INSTANCE;
        }
        // The set is copied before removal, so the value read from the preferences is not changed
        // in place, and LinkedHashSet keeps the order of the remaining entries. Removing a string
        // that is not present still writes the copy back.
        Set updated = new LinkedHashSet(set);
        updated.remove(this.uriString);
        flowCollector.set(flowKey, updated);
        return Unit.INSTANCE;
    }
}
