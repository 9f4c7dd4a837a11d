package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of GalleryFoldersRepository.createCachedFolder between resumptions;
 * pendingResolver, result and label survive across suspension points.
 */
public final class ResolveUriContinuation extends ContinuationImpl {

    public GalleryFoldersRepository pendingResolver;
    public Object result;
    public int label;
    public final GalleryFoldersRepository resolver;

    public ResolveUriContinuation(GalleryFoldersRepository resolver, Continuation continuation) {
        super(continuation);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.resolver.createCachedFolder(this);
    }
}
