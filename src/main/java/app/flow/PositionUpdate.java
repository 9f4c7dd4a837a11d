/*
 * Pairs a time in milliseconds with the action that produced it; provider must be non-null, and
 * equality is by identity.
 */
package app.flow;

import kotlin.jvm.internal.Intrinsics;

public final class PositionUpdate {
	public final long timeMs;
	public final PlaybackAction provider;

	public PositionUpdate(long timeMs, PlaybackAction provider) {
		Intrinsics.checkNotNullParameter(provider, "provider");
		this.provider = provider;
		this.timeMs = timeMs;
	}

	@Override
	public String toString() {
		return "PositionUpdate(" + this.provider + ", " + this.timeMs + ")";
	}
}
