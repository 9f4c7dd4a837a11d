/*
 * Immutable state value for the speed view model, made of thirteen final fields set once in the
 * constructor, with project, mediaAsset and speedEffect required to be non-null. Changes are made
 * by building a new instance through copy, where a bit mask picks, field by field, between the old
 * state's value and the given argument. copy$default forwards to copy unchanged. equals and
 * hashCode take every field into account, so two snapshots with the same values compare equal.
 */
package speed;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.speed.SpeedEffect;
import app.model.InfoMessage;
import util.FloatHashUtil;

public final class ViewState {
    public final boolean isResumed;
    public final Project project;
    public final boolean isLoading;
    /**
     * May be null, unlike the other reference fields; copy clears it to null unless mask bit 8 is
     * set.
     */
    public final InfoMessage infoMessage;
    public final long currentPositionMs;
    public final MediaAsset mediaAsset;
    public final boolean shouldBackFromGarvaTo;
    public final float projectFrameRate;
    public final SpeedEffect speedEffect;
    public final boolean isReversing;
    public final boolean isReversedToggleState;
    /**
     * ReverseErrorHandler sets this to 0 when a reverse fails.
     */
    public final int reverseProgress;
    public final boolean shouldRestorePlayback;

    /**
     * Rejects a null project, mediaAsset or speedEffect with the Kotlin null-parameter check;
     * every other field is stored as given, with no range checks on position, frame rate or
     * progress.
     */
    public ViewState(boolean isResumed, Project project, boolean isLoading, InfoMessage infoMessage, long currentPosition, MediaAsset mediaAsset, boolean shouldBackFromGarvaTo, float projectFrameRate, SpeedEffect speedEffect, boolean isReversing, boolean isReversedToggleState, int reverseProgress, boolean shouldRestorePlayback) {
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(mediaAsset, "mediaAsset");
        Intrinsics.checkNotNullParameter(speedEffect, "speedEffect");
        this.isResumed = isResumed;
        this.project = project;
        this.isLoading = isLoading;
        this.infoMessage = infoMessage;
        this.currentPositionMs = currentPosition;
        this.mediaAsset = mediaAsset;
        this.shouldBackFromGarvaTo = shouldBackFromGarvaTo;
        this.projectFrameRate = projectFrameRate;
        this.speedEffect = speedEffect;
        this.isReversing = isReversing;
        this.isReversedToggleState = isReversedToggleState;
        this.reverseProgress = reverseProgress;
        this.shouldRestorePlayback = shouldRestorePlayback;
    }

    // A set bit in mask keeps this state's value for that field; isLoading and infoMessage
    // otherwise reset to false and null.
    public static ViewState copy(ViewState viewState, boolean isResumed, Project project, long currentPositionMs, MediaAsset mediaAsset, boolean shouldBackFromGarvaTo, float projectFrameRate, SpeedEffect speedEffect, boolean isReversing, boolean isReversedToggleState, int reverseProgress, boolean shouldRestorePlayback, int mask) {
        // Bit values in order: 1 isResumed, 2 project, 4 isLoading, 8 infoMessage, 16
        // currentPositionMs, 32 mediaAsset, 64 shouldBackFromGarvaTo, 128 projectFrameRate, 256
        // speedEffect, 512 isReversing, 1024 isReversedToggleState, 2048 reverseProgress, 4096
        // shouldRestorePlayback. For example, mask 511 keeps the first nine fields and takes the
        // last four from the arguments, while mask 0 takes everything from the arguments and drops
        // the loading flag and the message.
        boolean newIsResumed = (mask & 1) != 0 ? viewState.isResumed : isResumed;
        Project newProject;
        if ((mask & 2) != 0) {
            newProject = viewState.project;
        } else {
            newProject = project;
        }
        // There is no isLoading or infoMessage parameter, so copy can only keep or clear these
        // two; giving them a new value needs the constructor.
        boolean newIsLoading = (mask & 4) != 0 ? viewState.isLoading : false;
        InfoMessage newInfoMessage = (mask & 8) != 0 ? viewState.infoMessage : null;
        long newPositionMs = (mask & 16) != 0 ? viewState.currentPositionMs : currentPositionMs;
        MediaAsset newMediaAsset;
        if ((mask & 32) != 0) {
            newMediaAsset = viewState.mediaAsset;
        } else {
            newMediaAsset = mediaAsset;
        }
        boolean newShouldBack = (mask & 64) != 0 ? viewState.shouldBackFromGarvaTo : shouldBackFromGarvaTo;
        float newFrameRate = (mask & 128) != 0 ? viewState.projectFrameRate : projectFrameRate;
        SpeedEffect newSpeedEffect;
        if ((mask & 256) != 0) {
            newSpeedEffect = viewState.speedEffect;
        } else {
            newSpeedEffect = speedEffect;
        }
        boolean newIsReversing = (mask & 512) != 0 ? viewState.isReversing : isReversing;
        boolean newToggleState = (mask & 1024) != 0 ? viewState.isReversedToggleState : isReversedToggleState;
        int newProgress = (mask & 2048) != 0 ? viewState.reverseProgress : reverseProgress;
        boolean newRestore = (mask & 4096) != 0 ? viewState.shouldRestorePlayback : shouldRestorePlayback;
        // Only the chosen values are checked, so a caller may pass null for project, mediaAsset or
        // speedEffect whenever the matching mask bit keeps the old value. A null that is actually
        // chosen throws here, before construction.
        Intrinsics.checkNotNullParameter(newProject, "project");
        Intrinsics.checkNotNullParameter(newMediaAsset, "mediaAsset");
        Intrinsics.checkNotNullParameter(newSpeedEffect, "speedEffect");
        return new ViewState(newIsResumed, newProject, newIsLoading, newInfoMessage, newPositionMs, newMediaAsset, newShouldBack, newFrameRate, newSpeedEffect, newIsReversing, newToggleState, newProgress, newRestore);
    }


    /** copy under the name the speed view model calls (the default-arguments bridge); same mask rule. */
    public static ViewState copy$default(ViewState viewState, boolean isResumed, Project project, long currentPositionMs, MediaAsset mediaAsset, boolean shouldBackFromGarvaTo, float projectFrameRate, SpeedEffect speedEffect, boolean isReversing, boolean isReversedToggleState, int reverseProgress, boolean shouldRestorePlayback, int mask) {
        return copy(viewState, isResumed, project, currentPositionMs, mediaAsset, shouldBackFromGarvaTo, projectFrameRate, speedEffect, isReversing, isReversedToggleState, reverseProgress, shouldRestorePlayback, mask);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewState)) {
            return false;
        }
        ViewState viewState = (ViewState) other;
        // projectFrameRate uses Float.compare rather than ==, so NaN equals NaN and 0.0f differs
        // from -0.0f. The nullable infoMessage and the other objects go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        return this.isResumed == viewState.isResumed && Intrinsics.areEqual(this.project, viewState.project) && this.isLoading == viewState.isLoading && Intrinsics.areEqual(this.infoMessage, viewState.infoMessage) && this.currentPositionMs == viewState.currentPositionMs && Intrinsics.areEqual(this.mediaAsset, viewState.mediaAsset) && this.shouldBackFromGarvaTo == viewState.shouldBackFromGarvaTo && Float.compare(this.projectFrameRate, viewState.projectFrameRate) == 0 && Intrinsics.areEqual(this.speedEffect, viewState.speedEffect) && this.isReversing == viewState.isReversing && this.isReversedToggleState == viewState.isReversedToggleState && this.reverseProgress == viewState.reverseProgress && this.shouldRestorePlayback == viewState.shouldRestorePlayback;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 between steps; booleans add 1
        // or 0 and a null infoMessage adds 0. The long position and int progress steps go through
        // g6_2 helpers and the float through FloatHashUtil.hash, each given the running hash and
        // 31.
        int hashCode = ((this.isResumed ? 1 : 0) * 31 + this.project.hashCode()) * 31;
        hashCode = (hashCode + (this.isLoading ? 1 : 0)) * 31;
        InfoMessage infoMessage = this.infoMessage;
        hashCode = (hashCode + (infoMessage == null ? 0 : infoMessage.hashCode())) * 31;
        hashCode = g6_2.b(this.currentPositionMs, hashCode, 31);
        hashCode = (this.mediaAsset.hashCode() + hashCode) * 31;
        hashCode = (hashCode + (this.shouldBackFromGarvaTo ? 1 : 0)) * 31;
        hashCode = FloatHashUtil.hash(this.projectFrameRate, hashCode, 31);
        hashCode = (this.speedEffect.hashCode() + hashCode) * 31;
        hashCode = (hashCode + (this.isReversing ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.isReversedToggleState ? 1 : 0)) * 31;
        hashCode = g6_2.a(this.reverseProgress, hashCode, 31);
        // The last field is added without a trailing multiply.
        return hashCode + (this.shouldRestorePlayback ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints all thirteen fields in declaration order, with reference fields shown through
        // their own toString and a null infoMessage printed as null.
        return "ViewState(isResumed=" + this.isResumed + ", project=" + this.project + ", isLoading=" + this.isLoading + ", infoMessage=" + this.infoMessage + ", currentPositionMs=" + this.currentPositionMs + ", mediaAsset=" + this.mediaAsset + ", shouldBackFromGarvaTo=" + this.shouldBackFromGarvaTo + ", projectFrameRate=" + this.projectFrameRate + ", speedEffect=" + this.speedEffect + ", isReversing=" + this.isReversing + ", isReversedToggleState=" + this.isReversedToggleState + ", reverseProgress=" + this.reverseProgress + ", shouldRestorePlayback=" + this.shouldRestorePlayback + ")";
    }
}
