package app.effects.state;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelnodor.luma.extractor.entity.ExtractorType;

import java.util.Map;

/**
 * EffectProcessor's render task: renders one frame of [uriString] with the effect shaders and
 * posts the outcome to [callback] (EffectCallbackHandler codes: 0 completed, 1 cancelled, 2 error).
 * Message 0 on [handler] asks it to stop. The OpenGL renderer is not rebuilt (GUIDE: GL stand-in):
 * the task posts a completed result without a frame, or cancelled when a stop came first.
 */
public final class StoryboardDecoder implements Runnable {
    public final Context context;
    public final Map shaderCodeMap;
    public final ExtractorType extractorType;
    public final int width;
    public final int height;
    public final String uriString;
    public final long startTimeUs;
    public final long endTimeUs;
    public final float rotation;
    public final int intensity;
    public final Handler callback;
    public final Handler handler;
    public volatile boolean stopRequested;

    public StoryboardDecoder(Context context, Looper looper, Map shaderCodeMap, ExtractorType extractorType, int width, int height, String uriString, long startTimeUs, long endTimeUs, float rotation, int intensity, Handler callback) {
        this.context = context;
        this.shaderCodeMap = shaderCodeMap;
        this.extractorType = extractorType;
        this.width = width;
        this.height = height;
        this.uriString = uriString;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.rotation = rotation;
        this.intensity = intensity;
        this.callback = callback;
        this.handler = new Handler(looper, (Message message) -> {
            if (message.what == 0) {
                stopRequested = true;
            }
            return true;
        });
    }

    @Override
    public void run() {
        // Behaviour not shown by any caller: no GL renderer, so no frame (Completed with a null bitmap).
        if (stopRequested || Thread.currentThread().isInterrupted()) {
            callback.sendMessage(callback.obtainMessage(EffectCallbackHandler.MSG_CANCELLED));
        } else {
            callback.sendMessage(callback.obtainMessage(EffectCallbackHandler.MSG_COMPLETED, null));
        }
    }
}
