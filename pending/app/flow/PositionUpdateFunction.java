package app.flow;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

import nl.AngleRadiusCenterListener;

import kotlin.jvm.internal.FunctionBase;

/**
 * Combine function of three arguments that pairs a position update with the playing flag. The
 * continuation is unused because nothing suspends.
 */
public final class PositionUpdateFunction extends FunctionBase implements AngleRadiusCenterListener {
	public static final PositionUpdateFunction INSTANCE = new PositionUpdateFunction();

	public PositionUpdateFunction() {
		super(3, 0);
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		PositionUpdate positionUpdate = (PositionUpdate) obj;
		boolean isPlaying = (Boolean) obj2;
		Continuation continuation = (Continuation) obj3;
		return new Pair(positionUpdate, isPlaying);
	}
}
