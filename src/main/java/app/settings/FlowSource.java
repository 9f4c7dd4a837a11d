package app.settings;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the values of this component as a read-only flow.
 */
public interface FlowSource {
    /**
     * Returns a read-only view, so only the owner can emit values.
     */
    Flow asFlow();

    /** asFlow under the name MainActivity's view model reads. */
    default Flow getFlow() {
        return asFlow();
    }
}
