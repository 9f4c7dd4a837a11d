/*
 * Continuation for MovieSettingsReader.getMovieSettings. invokeSuspend records the value it was
 * resumed with, sets the top bit of stateBits, and re-enters getMovieSettings with a null argument
 * and itself, returning whatever that call returns.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportPathContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public ExportImportPath path;
    public final MovieSettingsReader owner;

    public ExportPathContinuation(MovieSettingsReader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.getMovieSettings(null, this);
    }
}
