/*
 * Holds the local variables of the view model's refreshVideoFrame between suspensions. result
 * takes the value the coroutine is resumed with, and label marks the point to continue from.
 */
package app.obvidor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

import java.io.Serializable;

public final class ViewModelContinuation extends ContinuationImpl {
    public final VeldaDexViewModel outer;
    public int index;
    public Serializable savedKey;
    public Object savedValue;
    public int count;
    public int position;
    public Ref.ObjectRef flow;
    public VeldaDexViewModel tempViewModel;
    public VeldaDexViewModel tempViewModelOwner;
    public int size;
    public Object savedState;
    public Object result;
    public int label;

    public ViewModelContinuation(VeldaDexViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.outer = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspending function that it is being resumed.
        this.label = this.label | Integer.MIN_VALUE;
        // Resumes through the static refreshVideoFrame, which receives the outer view model and
        // this continuation and reads the saved fields, result and label from it.
        return VeldaDexViewModel.refreshVideoFrame(this.outer, (Continuation) this);
    }
}
