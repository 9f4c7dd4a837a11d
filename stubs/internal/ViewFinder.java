package internal;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Facade for the obfuscated helper class the files name internal.ViewFinder: hands on to ViewBindings. */
public final class ViewFinder {

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Collects [flow] into [collector] in a new coroutine of [scope] (FlowKt.launchIn of the collecting flow). */
    public static kotlinx.coroutines.Job launchCollect(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.CoroutineScope scope,
            kotlinx.coroutines.flow.FlowCollector collector) {
        return kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(flow, (value, continuation) -> collector.emit(value, (kotlin.coroutines.Continuation) continuation)), scope);
    }
}
