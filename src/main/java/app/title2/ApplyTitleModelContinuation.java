/*
 * Holds the state of one suspended applyTitleModel call on the manager. invokeSuspend stores the
 * value it is resumed with in result and sets the top bit of label. It then calls
 * manager.applyTitleModel again with a null model argument, passing this object, which carries
 * model, insertedData and savedManager.
 */
package app.title2;

import com.pelnodor.luma.domain.entity.InsertedData;
import com.pelnodor.luma.domain.entity.title.TitleModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of TitleAssetsManager.applyTitleModel.
public final class ApplyTitleModelContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public TitleModel model;
    public InsertedData insertedData;
    public TitleAssetsManager savedManager;
    public final TitleAssetsManager manager;

    public ApplyTitleModelContinuation(TitleAssetsManager titleAssetsManager, Continuation continuation) {
        super(continuation);
        this.manager = titleAssetsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the highest bit and keeps the rest, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.manager.applyTitleModel(null, this);
    }
}
