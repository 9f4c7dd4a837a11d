/*
 * A contract for dispatching a value with a scope, a future and a callback, and for handling a
 * value as a suspend call.
 */
package app.tasks;

import app.async.ContextScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import futures.FutureValue;

public interface EventDispatcher {

    void dispatch(ContextScope contextScope, Object value, FutureValue futureValue, Function1 function1);

    Object handle(Object value, Continuation continuation);
}
