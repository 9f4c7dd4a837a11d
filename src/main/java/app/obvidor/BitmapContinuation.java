/*
 * Holds the suspended state of the view model's loadSizePositionThumbs. The bitmap, preset map and
 * view model fields keep values across a suspension, result takes the value the coroutine is
 * resumed with, and label records where to continue.
 */
package app.obvidor;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.LinkedHashMap;

public final class BitmapContinuation extends ContinuationImpl {
    public final VeldaDexViewModel outer;
    public Bitmap bitmap;
    public Object result;
    public int label;
    public LinkedHashMap presetMap;
    public VeldaDexViewModel viewModel;

    public BitmapContinuation(VeldaDexViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.outer = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspending function that it is being resumed.
        this.label = this.label | Integer.MIN_VALUE;
        // Re-enters loadSizePositionThumbs with this object, which reads result and label to carry
        // on after the suspension point.
        return this.outer.loadSizePositionThumbs((Continuation)this);
    }
}
