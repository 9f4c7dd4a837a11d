/*
 * Coroutine body that cancels and aborts every decoder in the controller's trackPlayers whose
 * released flag is still false, then empties trackPlayers and returns Unit without suspending.
 * Released decoders are not touched, but they are dropped from the list along with the rest. The
 * selection walk runs without renderLock; only the clear holds it.
 */
package app.playback4;

import android.os.Handler;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import audio.player.AudioPlayerDecoder;

import audio.player.Cancel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class RemoveInactiveDecodersSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioPlayerController controller;

    public RemoveInactiveDecodersSuspend(AudioPlayerController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveInactiveDecodersSuspend(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance bound to the scope and runs the body at once, returning Unit.
        RemoveInactiveDecodersSuspend removeInactiveDecodersSuspend = (RemoveInactiveDecodersSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeInactiveDecodersSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable<AudioPlayerDecoder> iterable = this.controller.trackPlayers;
        Collection destination = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Selects decoders that are not yet released; released ones are skipped here.
            if (!((AudioPlayerDecoder) next).released.get()) {
                destination.add(next);
            }
        }
        for (AudioPlayerDecoder audioPlayerDecoder : (List<AudioPlayerDecoder>) destination) {
            // Each selected decoder gets a Cancel state carrying its current playerId, then its
            // handler queue is emptied and abort is called, in that order.
            audioPlayerDecoder.playerState = new Cancel(audioPlayerDecoder.playerId.get());
            Handler handler = audioPlayerDecoder.handler;
            if (handler != null) {
                // A null token makes removeCallbacksAndMessages remove every pending callback and
                // message on that handler.
                handler.removeCallbacksAndMessages(null);
            }
            audioPlayerDecoder.abort();
        }
        AudioPlayerController audioPlayerController = this.controller;
        ReentrantLock reentrantLock = audioPlayerController.renderLock;
        reentrantLock.lock();
        try {
            // Cleared under renderLock, the lock AudioFeedSuspend holds while it iterates and
            // stops trackPlayers.
            audioPlayerController.trackPlayers.clear();
            return Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
    }
}
