/*
 * Shared contract for session settings sources: three value getters and a suspend fetch of remote
 * values.
 */
package app.sessions;

import kotlin.coroutines.Continuation;

import kotlin.time.Duration;

public interface SessionConfigSource {

    Duration getRestartTimeout();

    Double getSamplingRate();

    Boolean getSessionEnabled();

    Object fetchRemoteConfigs(Continuation continuation);
}
