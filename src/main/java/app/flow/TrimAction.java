/*
 * Type-6 playback action naming the trimmed side and whether trimming is ongoing; the tracker
 * stops playback while isTrimming is true and resumes it when false.
 */
package app.flow;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.TrimSide;

public final class TrimAction extends PlaybackAction {
	public final TrimSide trimSide;
	public final boolean isTrimming;

	public TrimAction(TrimSide trimSide, boolean isTrimming) {
		super(6);
		Intrinsics.checkNotNullParameter(trimSide, "trimSide");
		this.trimSide = trimSide;
		this.isTrimming = isTrimming;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof TrimAction)) return false;
		TrimAction that = (TrimAction) other;
		// trimSide is compared by reference and hashed as trimSide.hashCode() * 31, plus 1 when
		// trimming, so equal actions always get equal hashes.
		if (this.trimSide != that.trimSide) return false;
		return this.isTrimming == that.isTrimming;
	}

	@Override
	public int hashCode() {
		int hash = this.trimSide.hashCode() * 31;
		int flag = this.isTrimming ? 1 : 0;
		return hash + flag;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Trim(trimSide=");
		sb.append(this.trimSide);
		sb.append(", isTrimming=");
		sb.append(this.isTrimming);
		sb.append(")");
		return sb.toString();
	}
}
