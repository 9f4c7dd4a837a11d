/*
 * Immutable cleanup state that carries the removed temporary files' size in kilobytes and a byte
 * value derived from it. Equality, hash and text use only the kilobyte field.
 */
package app.projects;

import util.FloatHashUtil;

public final class OpenedState extends CleanupFileState {
	
	public final long removedTempFilesSizeKb;
	/** The same size in bytes (the completion dialog's label, HelpSettingsStateObserver 7). */
	public final long removedTempFilesSize;

	public OpenedState(long removedTempFilesSizeKb) {
		this.removedTempFilesSizeKb = removedTempFilesSizeKb;
		// Bytes are kilobytes times 1024, so 3 gives 3072.
		this.removedTempFilesSize = removedTempFilesSizeKb * 1024;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof OpenedState)) {
			return false;
		}
		OpenedState state = (OpenedState)other;
		// Only the kilobyte field is compared, because the byte field is always derived from it
		// and so cannot differ on its own.
		return removedTempFilesSizeKb == state.removedTempFilesSizeKb;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(removedTempFilesSizeKb);
	}

	@Override
	public String toString() {
		// The text shows only the kilobyte count.
		return FloatHashUtil.finishWith(new StringBuilder("Opened(removedTempFilesSizeKb="), removedTempFilesSizeKb, ")");
	}
	
}
