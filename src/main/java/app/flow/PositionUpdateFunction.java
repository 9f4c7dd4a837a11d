/*
 * Three-argument function pairing a PositionUpdate with the isPlaying flag as a kotlin Pair; the
 * continuation argument plays no part in the result, and a null Boolean fails when unboxed.
 */
package app.flow;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class PositionUpdateFunction extends Lambda implements Function3 {
	public static final PositionUpdateFunction INSTANCE = new PositionUpdateFunction();

	public PositionUpdateFunction() {
		super(3);
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		PositionUpdate positionUpdate = (PositionUpdate) obj;
		boolean isPlaying = (Boolean) obj2;
		Continuation continuation = (Continuation) obj3;
		return new Pair(positionUpdate, isPlaying);
	}
}
