/*
 * Holds the state of a paused GooglePhotosRepository.createAlbum call. On resume it stores the
 * result, sets the label's top bit as a resume marker and calls createAlbum again with itself and
 * a null argument.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlbumContinuation extends ContinuationImpl {
    public final GooglePhotosRepository this$0;
    public int label;
    public Object result;

    public AlbumContinuation(GooglePhotosRepository googlePhotosRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = googlePhotosRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.createAlbum(null, this);
    }
}
