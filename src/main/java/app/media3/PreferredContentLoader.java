/*
 * Suspending lambda that returns the repository's pendingIds set and fills it on first use from a
 * bundled text asset. If the set already has entries, it is returned as it is. Otherwise the asset
 * is read line by line, every line that parses as an integer is added, the reader is closed, and
 * the same set is returned. Checked I/O exceptions such as a missing asset escape through rethrow.
 */
package app.media3;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Set;

import kotlin.ResultKt;
import app.media2.ListFactory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class PreferredContentLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoryblocksRepository searchRepo;

    public PreferredContentLoader(StoryblocksRepository repository, Continuation continuation) {
        super(2, continuation);
        this.searchRepo = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreferredContentLoader(searchRepo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreferredContentLoader) create(
                (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            StoryblocksRepository repository = this.searchRepo;
            // Any entry counts as already loaded. An asset with no numeric lines leaves the set
            // empty, so it is read again on every call.
            if (!repository.pendingIds.isEmpty()) {
                return repository.pendingIds;
            }
            InputStream inputStream = repository.context.getAssets().open("storyblocks/sb-preferred-content.txt");
            Intrinsics.checkNotNullExpressionValue(inputStream, "context.assets.open(PREFERRED_CONTENT_FILE)");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufferedReader = null;
            if ((Object) inputStreamReader instanceof BufferedReader) {
                bufferedReader = (BufferedReader) (Object) inputStreamReader;
            } else {
                // An 8192-character buffer lets readLine split the asset into lines.
                bufferedReader = new BufferedReader(inputStreamReader, 8192);
            }
            // The repository's own set is filled, not a copy, so the IDs stay cached for later
            // calls and the caller gets that same object back.
            Set emptySet = repository.pendingIds;
            Throwable th = null;
            try {
                for (String str = bufferedReader.readLine(); str != null; str = bufferedReader.readLine()) {
                    // toIntOrNull does no trimming, so blank lines or lines like " 42" give null
                    // and are skipped; a line like "-7" is kept.
                    Number intOrNull = StringsKt.toIntOrNull(str);
                    if (intOrNull != null) {
                        emptySet.add(new Integer(intOrNull.intValue()));
                    }
                }
            } catch (Throwable th2) {
                th = th2;
                throw th2;
            } finally {
                // Runs on both paths; th is non-null only when reading failed.
                ListFactory.closeFinally(bufferedReader, th);
            }
            return emptySet;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
