/*
 * Keeps the title model and repository of TitleRepositoryImpl.insertTitle while that method is
 * suspended.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.title.TitleModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TitleContinuation extends ContinuationImpl {
    public int label;
    public TitleModel title;
    public TitleRepositoryImpl titleRepo;
    public final TitleRepositoryImpl titleRepository;
    public Object result;

    public TitleContinuation(TitleRepositoryImpl titleRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.titleRepository = titleRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, insertTitle resumes from the saved title and ignores the null
        // passed here.
        this.label |= Integer.MIN_VALUE;
        return this.titleRepository.insertTitle(null, this);
    }
}
