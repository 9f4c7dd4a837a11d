package app.flow;

import kotlin.jvm.internal.Reflection;

/**
 * Base of the playback actions: an integer type code fixed at construction, and a toString giving
 * the Kotlin simple class name, or an empty string when there is none.
 */
public abstract class PlaybackAction {
	public final int type;

	public PlaybackAction(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
		return simpleName != null ? simpleName : "";
	}
}
