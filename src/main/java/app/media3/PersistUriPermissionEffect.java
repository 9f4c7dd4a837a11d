/*
 * Preferences edit that takes a lasting read and write grant on a content URI, then adds that URI
 * string to the saved set of linked folders. The SettingsStore and the URI string are captured at
 * construction. create binds a copy to the MutablePreferences, and invoke runs it at once and
 * returns Unit without suspending.
 */
package app.media3;

import android.content.ContentResolver;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Set;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class PersistUriPermissionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final SettingsStore this$0;
    public final String $uri$inlined;

    public PersistUriPermissionEffect(SettingsStore settingsStore, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsStore;
        this.$uri$inlined = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PersistUriPermissionEffect persistUriPermissionEffect = new PersistUriPermissionEffect(this.this$0, this.$uri$inlined, continuation);
        persistUriPermissionEffect.L$0 = obj;
        return persistUriPermissionEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PersistUriPermissionEffect persistUriPermissionEffect = (PersistUriPermissionEffect) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        persistUriPermissionEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        // The grant is requested before the set is changed. If takePersistableUriPermission
        // throws, as Android does with SecurityException when no persistable grant was offered,
        // the preferences are left as they were.
        ContentResolver contentResolver = this.this$0.context.getContentResolver();
        String uriString = this.$uri$inlined;
        // The same string is parsed for the grant and stored verbatim, so the saved entry matches
        // the caller's text exactly.
        Uri uri = Uri.parse(uriString);
        // 3 = read and write grant flags
        contentResolver.takePersistableUriPermission(uri, 3);
        Preferences.Key key = SettingsStore.fileSourceLinksToFoldersKey;
        // A missing key reads as null and is treated below as an empty set.
        Set set = (Set) preferences.get(key);
        // SetsKt.plus builds a new set, so a duplicate adds nothing. For example, {a} plus a stays
        // {a}, while {a} plus b becomes {a, b}.
        preferences.set(key, SetsKt.plus(set == null ? SetsKt.emptySet() : set, uriString));
        return Unit.INSTANCE;
    }
}
