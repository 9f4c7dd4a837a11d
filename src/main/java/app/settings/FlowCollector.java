package app.settings;

import kotlin.coroutines.Continuation;

/**
 * Accepts a value and passes it on to the subscribers of this component.
 */
public interface FlowCollector {
    /**
     * Returns either Unit or the coroutine suspension marker.
     */
    Object emit(Object value, Continuation continuation);
}
