/*
 * Holds the state of one suspended applyTitleStyle call on the manager. invokeSuspend records the
 * resume value in result, sets the top bit of label and calls manager.applyTitleStyle again with a
 * null style, passing this object, which carries style, insertedData and savedManager.
 */
package app.title2;

import com.pelnodor.luma.domain.entity.InsertedData;
import com.pelnodor.luma.domain.entity.title.TitleStyle;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of TitleAssetsManager.applyTitleStyle.
public final class ApplyTitleStyleContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public TitleStyle style;
    public InsertedData insertedData;
    public TitleAssetsManager savedManager;
    public final TitleAssetsManager manager;

    public ApplyTitleStyleContinuation(TitleAssetsManager titleAssetsManager, Continuation continuation) {
        super(continuation);
        this.manager = titleAssetsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits and adds the sign bit, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.manager.applyTitleStyle(null, this);
    }
}
