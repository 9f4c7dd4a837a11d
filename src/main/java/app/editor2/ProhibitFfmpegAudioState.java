/*
 * An UpdateFileExtractorType case that carries one URI string. Equality, hash code and text form
 * are all derived from that string alone.
 */
package app.editor2;

import kotlin.jvm.internal.Intrinsics;

import text.FloatHashUtil;

public final class ProhibitFfmpegAudioState extends UpdateFileExtractorType {
    public final String uriString;

    public ProhibitFfmpegAudioState(String uriString) {
        this.uriString = uriString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProhibitFfmpegAudioState)) return false;
        ProhibitFfmpegAudioState other = (ProhibitFfmpegAudioState) obj;
        // Two instances are equal exactly when their uriString values are equal, which keeps
        // equals consistent with hashCode.
        return Intrinsics.areEqual(this.uriString, other.uriString);
    }

    @Override
    public final int hashCode() {
        return uriString.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text of the form ProhibitFfmpegAudio(uriString=...).
        return FloatHashUtil.appendStringAndBuild(new StringBuilder("ProhibitFfmpegAudio(uriString="), this.uriString, ")");
    }
}
