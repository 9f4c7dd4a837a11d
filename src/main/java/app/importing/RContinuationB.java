/*
 * Saves the state of ImportSourceSelector.openImportSourceSelection while it is suspended;
 * invokeSuspend stores the resumed value, flags label and calls the method again with a null
 * argument, letting it restore caller and importType from these fields.
 */
package app.importing;

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation class for the ImportSourceSelector class, holding state for the coroutine of the openImportSourceSelection method.
 */
public final class RContinuationB extends ContinuationImpl {
    public final ImportSourceSelector owner;
    public ImportSourceSelector caller;
    public ImportType importType;
    public int label;
    public Object result;

    public RContinuationB(ImportSourceSelector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.openImportSourceSelection(null, this);
    }
}
