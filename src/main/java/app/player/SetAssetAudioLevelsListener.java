/*
 * Immutable pair of a play asset id and a listener that may be null. Equality and hash cover both
 * fields, and a null listener matches only another null.
 */
package app.player;

import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;

import app.garvato.PresenterHolder;

public final class SetAssetAudioLevelsListener extends c_2 {
    public final int playAssetId;
    public final PresenterHolder listener;

    public SetAssetAudioLevelsListener(int playAssetId, PresenterHolder listener) {
        this.playAssetId = playAssetId;
        this.listener = listener;
    }

    public final PresenterHolder getListener() {
        return this.listener;
    }

    public final int getPlayAssetId() {
        return this.playAssetId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SetAssetAudioLevelsListener)) {
                return false;
            } else {
                SetAssetAudioLevelsListener that = (SetAssetAudioLevelsListener) other;
                if (this.playAssetId != that.playAssetId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.listener, that.listener)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int idHash = Integer.hashCode(this.playAssetId);
        PresenterHolder listener = this.listener;
        int listenerHash;
        // A null listener contributes 0. Example: id 5 with no listener hashes to 5*31 + 0 = 155.
        if (listener == null) {
            listenerHash = 0;
        } else {
            listenerHash = listener.hashCode();
        }

        return idHash * 31 + listenerHash;
    }

    @Override
    public final String toString() {
        return "SetAssetAudioLevelsListener(playAssetId=" + this.playAssetId + ", listener=" + this.listener + ")";
    }
}
