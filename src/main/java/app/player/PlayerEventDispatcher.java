/*
 * Forwards events from a PlaybackController to the host's PlaybackRenderer, and each method does
 * nothing when there is no renderer. Audio levels and the active and not-found player lists travel
 * as messages to the renderer's work handler. The readiness flag controls the renderer's job and
 * its spritesEnabled flag. Consumed asset ids are appended to a list under the renderer's queue
 * lock.
 */
package app.player;

import android.os.Handler;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import player.VideoPlayer;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;
import luma.player.ActiveLumaPlayersState;
import rendering.FrameDelayLambda;
import rendering.PlaybackRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class PlayerEventDispatcher {
    public final PlaybackController player;

    public PlayerEventDispatcher(PlaybackController player) {
        this.player = player;
    }

    public void dispatchAudioLevels(ArrayList audioLevels) {
        PlaybackRenderer renderer = this.player.host.player.renderer;
        if (renderer == null) return;
        // message 4 hands the audio levels to the renderer's handler
        Handler handler = renderer.workHandler;
        if (handler != null) {
            // The list is passed by reference as the message object, not copied, so later changes
            // by the caller are visible when the handler processes it.
            handler.sendMessage(handler.obtainMessage(4, audioLevels));
        }
    }

    public void updateActiveLumaPlayers(ActiveLumaPlayersState playersState) {
        VideoPlayer components = this.player.host.player;
        PlaybackRenderer renderer = components.renderer;
        if (renderer != null) {
            List activePlayers = playersState.activeLumaPlayers;
            // Both lists are null-checked before anything is sent, so a null list throws before
            // any message is queued.
            Intrinsics.checkNotNullParameter(activePlayers, "activeLumaPlayerList");

            List notFoundPlayers = playersState.notFoundLumaPlayers;
            Intrinsics.checkNotNullParameter(notFoundPlayers, "notFoundActiveLumaPlayerList");
            // message 3 hands both player lists to the renderer's handler
            Handler handler = renderer.workHandler;
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(3, new Pair(activePlayers, notFoundPlayers)));
            }
        }
        // The renderer is read again for the readiness step, which runs even when no list message
        // was sent because the work handler was missing.
        renderer = components.renderer;
        if (renderer != null) {
            AtomicBoolean spritesEnabled = renderer.spritesEnabled;
            boolean ready = playersState.ready;
            // Not ready: cancel any running job and disable sprites.
            if (!ready) {
                Job job = renderer.job;
                if (job != null) {
                    job.cancel(null);
                }
                spritesEnabled.set(false);
            } else if (ready && !spritesEnabled.get()) {
                Job activeJob = renderer.job;
                // Ready with sprites disabled: a new FrameDelayLambda job is started only if none
                // is active, after cancelling any stale one. renderer.job becomes null when the
                // renderer has no scope; spritesEnabled is not changed here.
                if (!(activeJob != null && activeJob.isActive())) {
                    Job job = renderer.job;
                    if (job != null) {
                        job.cancel(null);
                    }

                    CoroutineScope scope = renderer.scope;
                    renderer.job = scope != null ? l3.R0(scope, null, null, new FrameDelayLambda(renderer), 3) : null;
                }
            }
        }
    }

    public void queueAssetId(int assetId) {
        PlaybackRenderer renderer = this.player.host.player.renderer;
        if (renderer != null) {
            ReentrantLock lock = renderer.queueLock;
            lock.lock();
            try {
                // Holding queueLock orders this append with any other code that takes the same
                // lock around consumedTextures.
                renderer.consumedTextures.add(assetId);
            } finally {
                lock.unlock();
            }
        }
    }
}
