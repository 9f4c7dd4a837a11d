/*
 * Playback action with type code 8 for an exact seek, carrying two flags that take part in
 * equality, hashing and toString.
 */
package app.flow;

public final class ExactSeekAction extends PlaybackAction {
	public final boolean fromStoryLine;
	public final boolean isEndLoopPlaySeek;

	/** An exact seek with both flags at their default, false (Kotlin's ExactSeekAction()). */
	public ExactSeekAction() {
		this(false, false, 3);
	}

	/**
	 * Bit 1 of defaultsMask forces fromStoryLine to false and bit 2 forces isEndLoopPlaySeek to
	 * false, whatever was passed; e.g. (true, true, 1) yields fromStoryLine=false and
	 * isEndLoopPlaySeek=true, while mask 0 keeps both arguments.
	 */
	public ExactSeekAction(boolean fromStoryLine, boolean isEndLoopPlaySeek, int defaultsMask) {
		super(8);
		if ((defaultsMask & 1) != 0) fromStoryLine = false;
		if ((defaultsMask & 2) != 0) isEndLoopPlaySeek = false;
		this.fromStoryLine = fromStoryLine;
		this.isEndLoopPlaySeek = isEndLoopPlaySeek;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ExactSeekAction)) return false;
		ExactSeekAction that = (ExactSeekAction) other;
		if (this.fromStoryLine != that.fromStoryLine) return false;
		return this.isEndLoopPlaySeek == that.isEndLoopPlaySeek;
	}

	@Override
	public int hashCode() {
		int value1 = this.fromStoryLine ? 1 : 0;
		int value2 = this.isEndLoopPlaySeek ? 1 : 0;
		// The possible hashes are 0, 1, 31 and 32; (true, false) gives 31.
		return (value1 * 31) + value2;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ExactSeek(fromStoryLine=");
		sb.append(this.fromStoryLine);
		sb.append(", isEndLoopPlaySeek=");
		sb.append(this.isEndLoopPlaySeek);
		sb.append(")");
		return sb.toString();
	}
}
