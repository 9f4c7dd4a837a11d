package app.player.progress;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import states.ViewFinder;

/**
 * ErrorState holds information about an error.
 * It provides an override of the equals and hashCode methods to allow
 * for comparison between two instances of the class.
 * It also overrides the toString method to provide a human-readable
 * representation of the object.
 */
public final class ErrorState extends ViewFinder {
	public final PlayerException error;

	public ErrorState(PlayerException error) {
		// error is not null-checked, but hashCode dereferences it.
		this.error = error;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ErrorState)) {
			return false;
		}
		
		ErrorState

		that = (ErrorState) obj;
		// Equal when both hold equal exceptions, with null-tolerant comparison.
		if (!Intrinsics.areEqual(this.error, that.error)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// Throws if error is null.
		hash += error.hashCode();
		return hash;
	}

	@Override
	public String toString() {
		// Label reads Error, not ErrorState.
		return "Error(error=" + error + ")";
	}

}
