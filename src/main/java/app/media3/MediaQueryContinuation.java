/*
 * Holds the state of a paused LumaProjectRepo.importVoiceover call. A reference, a set, a Uri, a
 * content resolver, three more objects and a long survive the pause. On resume it stores the
 * result, sets the label's top bit as a resume marker and re-enters importVoiceover with itself.
 */
package app.media3;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaQueryContinuation extends ContinuationImpl {
    public final LumaProjectRepo this$0;
    public kotlin.jvm.internal.Ref.ObjectRef L$0;
    public Set L$1;
    public Uri L$2;
    public ContentResolver L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public long J$0;
    public int label;
    public Object result;

    public MediaQueryContinuation(LumaProjectRepo mediaProjectRepo, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaProjectRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.importVoiceover(null, null, this);
    }
}
