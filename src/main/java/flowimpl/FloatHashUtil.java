package flowimpl;

import app.sync.StateTransformer;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Facade for the R8 outline that app.sync.FlowWrapper calls under this name: collects the upstream
 * flow through a StateTransformer of the given mode.
 */
public final class FloatHashUtil {
    private FloatHashUtil() {
    }

    public static Object collectMapped(FlowCollector target, int mode, Flow upstream, Continuation continuation) {
        return upstream.collect(new StateTransformer(target, mode), continuation);
    }
}
