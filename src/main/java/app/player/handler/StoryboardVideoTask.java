package app.player.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import java.util.Map;
import collections.ListUtils;
import player.worker.PlayerWorker;

/**
 * Builds the storyboard of a video: [columns] cells of width x height, taken at even steps from the start position to
 * the end position, posted to [handler] as StoryboardBitmapTask posts its cells (1 = cells, 2 = finished, 3 = error).
 * Stand-in for the lost decoder task (its codec code is not in the first commit): the frames come from
 * MediaMetadataRetriever; the hardware decoder flag, extractor type, rotation, aspect ratio and key frame interval the
 * controller passes are kept but not used.
 */
public final class StoryboardVideoTask extends PlayerWorker {
    public final Context context;
    public final boolean useHardwareDecoder;
    public final Map headers;
    public final ExtractorType extractorType;
    public final int width;
    public final int height;
    public final int columns;
    public final float degrees;
    public final float ratio;
    public final float keyFrameInterval;
    public final String uriString;
    public final long startPositionMs;
    public final long endPositionMs;
    public final PlayerEventHandler handler;

    public StoryboardVideoTask(Context context, Looper looper, boolean useHardwareDecoder, Map headers,
            ExtractorType extractorType, int width, int height, int columns, float degrees, float ratio,
            float keyFrameInterval, String uriString, long startPositionMs, long endPositionMs, PlayerEventHandler handler) {
        super(looper);
        this.context = context;
        this.useHardwareDecoder = useHardwareDecoder;
        this.headers = headers;
        this.extractorType = extractorType;
        this.width = width;
        this.height = height;
        this.columns = columns;
        this.degrees = degrees;
        this.ratio = ratio;
        this.keyFrameInterval = keyFrameInterval;
        this.uriString = uriString;
        this.startPositionMs = startPositionMs;
        this.endPositionMs = endPositionMs;
        this.handler = handler;
    }

    @Override
    public final void prepare() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void execute() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Uri uri = Uri.parse(uriString);
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                retriever.setDataSource(uriString, headers);
            } else if (scheme != null && !"file".equals(scheme)) {
                retriever.setDataSource(context, uri);
            } else {
                retriever.setDataSource(uri.getPath() != null ? uri.getPath() : uriString);
            }
            long span = Math.max(0L, endPositionMs - startPositionMs);
            int count = Math.max(0, columns);
            for (int i = 0; i < count; i++) {
                long timeMs = startPositionMs + span * i / Math.max(1, count);
                Bitmap frame = retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                Bitmap cell;
                if (frame != null) {
                    cell = Bitmap.createScaledBitmap(frame, Math.max(1, width), Math.max(1, height), true);
                } else {
                    // A position with no frame gets a black cell, so the grid keeps its columns.
                    cell = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
                    cell.eraseColor(Color.BLACK);
                }
                pending.add(cell);
            }
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing is left to release.
            }
        }
    }

    @Override
    public final void cleanup() {
        Handler handler = this.handler;
        handler.removeMessages(0);
        if (state instanceof CompleteState) {
            handler.sendMessage(handler.obtainMessage(1, ListUtils.toList(pending)));
        } else if (state instanceof ErrorState) {
            handler.sendMessage(handler.obtainMessage(3, ((ErrorState) state).error));
        } else if (state == FinishedState.INSTANCE) {
            handler.sendMessage(handler.obtainMessage(2));
        }
        pending.clear();
    }
}
