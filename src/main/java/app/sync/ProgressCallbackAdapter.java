/*
 * Forwards each success value from a task listener, unchanged, to the wrapped ScaleSliderListener,
 * held only as a Function1. The value the callback returns is discarded.
 */
package app.sync;

import app.datastore.ScaleSliderListener;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class ProgressCallbackAdapter implements OnSuccessListener {
    public final Function1 callback;

    public ProgressCallbackAdapter(ScaleSliderListener scaleSliderListener) {
        this.callback = scaleSliderListener;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.invoke(obj);
    }
}
