package app.sessions;

import app.coroutine.Continuation;

import time.Duration;

/**
 * Getters return boxed types, so an implementation can report "no value" with null.
 */
public interface SessionConfigSource {

    Duration getRestartTimeout();

    Double getSamplingRate();

    Boolean getSessionEnabled();

    Object fetchRemoteConfigs(Continuation continuation);
}
