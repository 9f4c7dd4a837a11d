/*
 * Worker that builds storyboard cells from one still image instead of from video. execute scales
 * the bitmap to width by height, draws it onto a black-filled bitmap of the same size and config,
 * and adds that single bitmap frameCount times to pending. cleanup then posts a message to the
 * handler chosen by state and empties pending. prepare presets state to FinishedState.
 */
package app.player.handler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import kotlin.NoWhenBranchMatchedException;

import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;

import player.worker.PlayerWorker;



public final class StoryboardBitmapTask extends PlayerWorker {

    public final int width;

    public final int height;

    public final int frameCount;

    public final Bitmap bitmap;

    public final PlayerEventHandler handler;

    public StoryboardBitmapTask(
        Looper looper,
        int width,
        int height,
        int frameCount,
        Bitmap bitmap,
        PlayerEventHandler handler
    ) {
        super(looper);

        this.width = width;
        this.height = height;
        this.frameCount = frameCount;
        this.bitmap = bitmap;
        this.handler = handler;
    }

    @Override
    public final void prepare() {
        state = FinishedState.INSTANCE;
    }

    @Override
    public final void execute() {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            width, height,
            true
        );

        Bitmap blackBitmap = Bitmap.createBitmap(
            scaledBitmap.getWidth(),
            scaledBitmap.getHeight(),
            scaledBitmap.getConfig()
        );

        // Filling with black before drawing gives any transparent pixels of the source an opaque
        // black background.
        blackBitmap.eraseColor(Color.BLACK);
        new Canvas(blackBitmap)
            .drawBitmap(
                scaledBitmap,
                0.0F,
                0.0F,
                null
            );

        // Only blackBitmap goes into pending, so the scaled copy is not needed once it has been
        // drawn.
        scaledBitmap.recycle();

        // Every storyboard cell shows the same image
        for (int i = 0; i < frameCount; i++) {
            pending.add(blackBitmap);
        }
    }

    @Override
    public final void cleanup() {
        Handler handler = this.handler;
        // Drops any queued message with what 0 before posting the outcome.
        handler.removeMessages(0);

        if (state instanceof CompleteState) {
            // The outcome depends on state: a CompleteState posts ListUtils.toList(pending) with
            // what 1, an ErrorState posts its error with what 3, and FinishedState posts an empty
            // message with what 2. IdleState posts nothing, and any other state throws
            // NoWhenBranchMatchedException.
            handler.sendMessage(handler.obtainMessage(
                1,
                ListUtils.toList(pending)
            ));
        } else if (state instanceof ErrorState) {
            handler.sendMessage(handler.obtainMessage(
                3,
                ((ErrorState) state).error
            ));
        } else if (Intrinsics.areEqual(
            state,
            FinishedState.INSTANCE
        )) {
            handler.sendMessage(handler.obtainMessage(2));
        } else if (!Intrinsics.areEqual(
            state,
            IdleState.INSTANCE
        )) {
            throw new NoWhenBranchMatchedException();
        }

        // Runs after the message has been posted, so pending starts empty for any later run.
        pending.clear();
    }
}
