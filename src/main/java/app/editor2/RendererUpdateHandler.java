/*
 * Callback that takes a storyboard request and loads it into the view model's storyboard
 * controller. It then either signals the controller's running worker or starts a new task. The
 * header map and sizes come from the constructor. The start, complete, error and finished
 * callbacks are built here, the last three sharing the one continuation passed in.
 */
package app.editor2;

import android.os.Handler;

import app.mapping2.AwsUploadContinuation;
import app.mapping2.ContinuationCallback;
import app.player.handler.StoryboardController;
import app.player.handler.StoryboardRequestData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.LumaApp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import player.worker.PlayerWorker;

public final class RendererUpdateHandler extends Lambda implements Function1 {
    public final Map shaderCodeMap;
    public final int renderWidth;
    public final int renderHeight;
    public final Continuation continuation;
    public final PlayerViewModel viewModel;

    public RendererUpdateHandler(PlayerViewModel playerViewModel, Map map, int i, int i2, SafeContinuation continuation) {
        super(1);
        this.shaderCodeMap = map;
        this.renderWidth = i;
        this.renderHeight = i2;
        this.continuation = continuation;
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invoke(Object data) {
        StoryboardRequestData requestData = (StoryboardRequestData) data;
        // A null request changes nothing and still returns Unit.
        if (requestData != null) {
            PlayerViewModel viewModel = this.viewModel;
            StoryboardController controller = viewModel.storyboardGrabber;
            boolean isHwDecoderSupported = LumaApp.isChromeOs;

            // Type 5 makes this handler store a list in the view state when playback is set.
            EditorEventHandler onStart = new EditorEventHandler(viewModel, 5);

            Continuation continuation;
            ContinuationCallback onComplete = new ContinuationCallback(12, continuation = this.continuation);

            PlayerErrorHandler onError = new PlayerErrorHandler(viewModel, continuation, 1);
            AwsUploadContinuation onFinished = new AwsUploadContinuation(22, continuation);

            // A null shaderCodeMap throws here, after the callbacks are built but before the
            // controller is changed.
            Intrinsics.checkNotNullParameter(this.shaderCodeMap, "shaderCodeMap");
            controller.useHardwareDecoder = isHwDecoderSupported;
            controller.headers = this.shaderCodeMap;
            controller.gridWidth = this.renderWidth;
            controller.thumbHeight = this.renderHeight;
            controller.requestData = requestData;
            controller.onStart = onStart;
            controller.onComplete = onComplete;
            controller.onError = onError;
            controller.onFinished = onFinished;

            ExecutorService executorService = controller.executor;
            // The executor counts as live only if it exists and is not shut down.
            boolean managerActive = (executorService != null && !executorService.isShutdown());

            if (managerActive) {
                // With a live executor, the controller is flagged for restart and message 0 is
                // sent to the worker's handler. If the worker or the handler is null, only the
                // flag is set.
                controller.restartPending = true;
                PlayerWorker playerWorker = controller.task;
                if (playerWorker != null) {
                    Handler handler = playerWorker.dispatcher;
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(0));
                    }
                }
            } else {
                // With no executor or a shut-down one, startTask runs instead.
                controller.startTask();
            }
        }
        return Unit.INSTANCE;
    }
}
