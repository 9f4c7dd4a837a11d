package flowops;

import app.datastore.PreferenceFlowCollector;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The R8 outline that app.datastore.AspectRatioSource calls under this name: collects the upstream
 * flow through a PreferenceFlowCollector of the given case.
 */
public final class FloatHashUtil {
    private FloatHashUtil() {
    }

    public static Object collect(FlowCollector target, int caseIndex, Flow upstream, Continuation continuation) {
        return upstream.collect(new PreferenceFlowCollector(target, caseIndex), continuation);
    }
}
