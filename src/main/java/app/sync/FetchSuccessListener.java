package app.sync;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

/** Hands the result of fetch-and-activate on to its callback. */
public final class FetchSuccessListener implements OnSuccessListener {
    public final Function1 callback;

    public FetchSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        callback.invoke(result);
    }
}
