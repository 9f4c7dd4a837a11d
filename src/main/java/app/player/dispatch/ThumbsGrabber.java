/*
 * Renders thumbnails for a transition off-screen on an executor thread. run() makes an EGL context
 * current, decodes the first four sorted play assets into four renderers, draws a start frame,
 * then a run of frames that layer two of the renderers at stepped trim positions, then a finish
 * frame, reading each frame back as a bitmap. addThumb posts the growing list after every frame.
 * release(), called from run's finally block on the same thread, frees the GL objects and posts
 * one outcome message chosen from state, then empties the list.
 */
package app.player.dispatch;

import static android.opengl.GLES20.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.opengl.GLES20;
import android.os.Looper;
import android.os.Process;

import kotlin.NoWhenBranchMatchedException;

import app.utils.AnalyticsModule;

import collections.CollectionUtils;
import collections.ListUtils;

import com.bumptech.glide.d_2;
import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.timeline2.SortComparator;

import image.decode.AllocatorHeaderListener;



import egl.EglCore;

import app.media.handler.MediaHandler;

import luma.media.ImageTrack;
import luma.media.PlayAsset;
import luma.media.Transition;

import playback.DialogFragmentFactory;

import app.filter3.ProgramData;

import app.shader2.ShaderKeys;
import app.shader2.ShaderStack;

import app.gl.SortByData;

import app.transition.BarSwipeTransition;
import app.transition.CrossDissolveTransition;
import app.transition.ShrinkTransition;

import app.filters.animation.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ThumbsGrabber implements Runnable {

  /**
   * Offset into the id arrays for the glGen and glDelete calls.
   */
  public static final int INITIAL_INDEX = 0;

  public final Context context;
  public final Looper looper;
  public final Map shaderCodeMap;
  public final int width;
  public final int height;
  public final List playAssets;
  public final int thumbCount;
  public final PlayerEventHandler messageHandler;

  public EglCore renderer;
  public MediaHandler workHandler;
  /**
   * Starts as Pending; run moves it to Complete after successful generation or to Error on an
   * exception, and release picks its final message from it.
   */
  public ThumbsState state = PendingState.INSTANCE;

  /**
   * Holds thumbs in drawing order: the start frame, one per loop step, then the finish frame,
   * skipping any frame whose read-back returned null.
   */
  public final ArrayList thumbs = new ArrayList();
  /**
   * Empty until generateThumbnails fills them, so release deletes nothing if generation failed
   * before allocation.
   */
  public int[] textureIds = new int[0];
  public int[] framebufferIds = new int[0];
  public TransitionThumbRenderer spriteStart;
  public TransitionThumbRenderer spriteA;
  public TransitionThumbRenderer spriteB;
  public TransitionThumbRenderer spriteFinish;

  public ThumbsGrabber(
      Context context,
      Looper looper,
      Map shaderCodeMap,
      int width,
      int height,
      List playAssets,
      int thumbCount,
      PlayerEventHandler messageHandler
  ) {
    this.context = context;
    this.looper = looper;
    this.shaderCodeMap = shaderCodeMap;
    this.width = width;
    this.height = height;
    this.playAssets = playAssets;
    this.thumbCount = thumbCount;
    this.messageHandler = messageHandler;
  }

  /**
   * Leaves the framebuffer and texture bound, sets linear filtering and edge clamping, allocates
   * RGBA storage sized 0 by 0, and attaches the texture as colour attachment 0.
   */
  public static void attachTexture(int frameBufferId, int frameBufferTextureId) {
    glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
    glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTextureId);
    glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
    glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 0, 0, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
    glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, frameBufferTextureId, 0);
  }

  public void generateThumbnails() {
    EglCore renderer = new EglCore();
    renderer.createSurface(width, height);
    renderer.makeCurrent();
    this.renderer = renderer;

    List effects = new ShaderStack(new ShaderKeys(shaderCodeMap)).getEffects();
    // Layout: ids 0 and 1 are the source textures for shaderCode0 and shaderCode1, ids 2 and 3 are
    // the colour textures of framebuffers A and B.
    textureIds = new int[4];
    glGenTextures(4, textureIds, INITIAL_INDEX);
    framebufferIds = new int[2];
    glGenFramebuffers(2, framebufferIds, INITIAL_INDEX);
    int aFrameBuffer = framebufferIds[0];
    int bFrameBuffer = framebufferIds[1];
    int aFrameBufferTexture = textureIds[2];
    int bFrameBufferTexture = textureIds[3];
    attachTexture(aFrameBuffer, aFrameBufferTexture);
    attachTexture(bFrameBuffer, bFrameBufferTexture);

    // Each position maps in order to the ProgramData argument after effects, so reordering this
    // array changes which id goes to which argument.
    int[] ids0 = {
        textureIds[0], 0, -1, -1, -1, -1, 0, 0,
        aFrameBuffer, bFrameBuffer, aFrameBufferTexture, bFrameBufferTexture,
        31, 0, -1, -1, 29, 30, 33548, 0
    };
    ProgramData shaderCode0 = new ProgramData(
        effects,
        ids0[0],
        ids0[1],
        ids0[2],
        ids0[3],
        ids0[4],
        ids0[5],
        ids0[6],
        ids0[7],
        ids0[8],
        ids0[9],
        ids0[10],
        ids0[11],
        ids0[12],
        ids0[13],
        ids0[14],
        ids0[15],
        ids0[16],
        ids0[17],
        ids0[18],
        ids0[19]
    );
    // Copies every value of shaderCode0 except the first texture id, which becomes textureIds[1];
    // both programs share shaders and framebuffers but sample different source textures.
    ProgramData shaderCode1 = new ProgramData(
        shaderCode0.shaders,
        textureIds[1],
        shaderCode0.stubTextureSourceId,
        shaderCode0.lutTexture3DId,
        shaderCode0.buffer0Id,
        shaderCode0.buffer1Id,
        shaderCode0.textureBuffer0Id,
        shaderCode0.textureBuffer1Id,
        shaderCode0.screenShortBufferId,
        shaderCode0.screenShortTextureId,
        shaderCode0.bufferMix1Id,
        shaderCode0.bufferMix2Id,
        shaderCode0.textureMix1Id,
        shaderCode0.textureMix2Id,
        shaderCode0.textureSourceNumber,
        shaderCode0.lutTexture3DNumber,
        shaderCode0.textureBuffer0Number,
        shaderCode0.textureBuffer1Number,
        shaderCode0.bufferMix1Number,
        shaderCode0.bufferMix2Number
    );

    // Flattens every track's play assets into one list and sorts it; at least four entries are
    // needed, otherwise get throws IndexOutOfBoundsException, which run turns into an ErrorState
    // with UnspecifiedError.
    ArrayList allPlayAssets = new ArrayList();
    for (ImageTrack track : (List<ImageTrack>) playAssets) {
      CollectionUtils.addAll(track.playAssets, allPlayAssets);
    }
    List itemList = ListUtils.sortedWith(allPlayAssets, new SortComparator(14));
    // Items 0 to 3 feed spriteStart, spriteA, spriteB and spriteFinish in that order.
    Bitmap playAssetBitmapA0 = decodeBitmap((PlayAsset) itemList.get(0));
    Bitmap playAssetBitmapB0 = decodeBitmap((PlayAsset) itemList.get(1));
    Bitmap playAssetBitmapC0 = decodeBitmap((PlayAsset) itemList.get(2));
    Bitmap playAssetBitmapD0 = decodeBitmap((PlayAsset) itemList.get(3));
    spriteStart = new TransitionThumbRenderer(
        context,
        width,
        height,
        playAssetBitmapA0,
        shaderCode0
    );
    spriteA = new TransitionThumbRenderer(
        context,
        width,
        height,
        playAssetBitmapB0,
        shaderCode0
    );
    // Only spriteA and spriteB get altered sort data; the start and finish renderers keep what
    // their constructor set.
    spriteA.sortByData = SortByData.copy(spriteA.sortByData, false, true, 7);
    spriteB = new TransitionThumbRenderer(
        context,
        width,
        height,
        playAssetBitmapC0,
        shaderCode1
    );
    spriteB.sortByData = SortByData.copy(spriteB.sortByData, true, false, 11);
    spriteFinish = new TransitionThumbRenderer(
        context,
        width,
        height,
        playAssetBitmapD0,
        shaderCode1
    );
    // Drawing uses source-alpha blending with no depth test, so a later draw is composited over an
    // earlier one on a transparent clear.
    glDisable(GLES20.GL_DITHER);
    glDisable(GLES20.GL_DEPTH_TEST);
    glEnable(GLES20.GL_BLEND);
    glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    glClearColor(0f, 0f, 0f, 0f);
    glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    // Framebuffer 0 targets the EGL surface, which readFramebufferBitmap reads back as the start
    // thumb.
    glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    spriteStart.selectTransitionThumbs();
    Bitmap bitmap = AnalyticsModule.readFramebufferBitmap(width, height, 12);
    if (bitmap != null) {
      addThumb(bitmap);
    }
    // Spreads item 1's trim position over thumbCount minus two steps, for example 9000 / (5 - 2) =
    // 3000; thumbCount 2 throws ArithmeticException, while a negative or zero result, as with
    // thumbCount 1 or a trim position below thumbCount - 2, fails the check below.
    long step = ((PlayAsset) itemList.get(1)).trimPosition / (thumbCount - 2);
    long trimPositionA = ((PlayAsset) itemList.get(0)).trimPosition;
    if (step <= 0L) {
      throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
    }
    long timestamp = trimPositionA;
    long lastTimestamp = d_2.P(timestamp, ((PlayAsset) itemList.get(1)).trimPosition, step);
    // Each pass clears the target, recomputes both layer lists at trimPositionA, draws the pair
    // and reads one thumb; it stops early once spriteA or spriteB reports finished.
    while (trimPositionA <= lastTimestamp) {
      if (spriteA.finished || spriteB.finished) break;
      glClearColor(0f, 0f, 0f, 0f);
      glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
      glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
      // (the layer's filter passes: GlFilterRenderer.layerList)
      spriteA.layerList = DialogFragmentFactory.computeItems(
          true,
          0,
          trimPositionA,
          spriteA,
          (PlayAsset) itemList.get(1),
          60f
      );
      spriteB.layerList = DialogFragmentFactory.computeItems(
          true,
          1,
          trimPositionA,
          spriteB,
          (PlayAsset) itemList.get(2),
          60f
      );
      // With no end transition on item 1, fx stays null and the default order, A then B, is used.
      editor.Transition fx = null;
      Transition transition = ((PlayAsset) itemList.get(1)).endTransition;
      if (transition != null) {
        fx = transition.effect;
      }
      // These transition effects draw the second clip before the first one.
      TransitionThumbRenderer first;
      TransitionThumbRenderer second;
      if (!((fx instanceof CrossDissolveTransition) || (fx instanceof ShrinkTransition)) && !(fx instanceof BarSwipeTransition)) {
        first = spriteA;
        second = spriteB;
      } else {
        first = spriteB;
        second = spriteA;
      }
      first.selectTransitionThumbs();
      second.selectTransitionThumbs();
      Bitmap transitionBitmap = AnalyticsModule.readFramebufferBitmap(width, height, 12);
      if (transitionBitmap != null) {
        addThumb(transitionBitmap);
      }
      // The equality check ends the loop right after drawing lastTimestamp; for example, starting
      // at 0 with step 3000 and lastTimestamp 9000, frames are drawn at 0, 3000, 6000 and 9000. If
      // positions skip past lastTimestamp, the loop condition ends it instead.
      if (trimPositionA != lastTimestamp) {
        trimPositionA += step;
      } else {
        break;
      }
    }
    // Only spriteFinish is drawn for the last thumb, on a freshly cleared target.
    glClearColor(0f, 0f, 0f, 0f);
    glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    spriteFinish.selectTransitionThumbs();
    Bitmap bitmap2 = AnalyticsModule.readFramebufferBitmap(width, height, 12);
    if (bitmap2 != null) {
      addThumb(bitmap2);
    }
  }

  /**
   * Only Image assets are accepted; any other type throws IllegalStateException, which run reports
   * as an UnspecifiedError.
   */
  public Bitmap decodeBitmap(PlayAsset playAsset) {
    Bitmap image;
    Context context = this.context;

    switch (playAsset.type) {
      case Image:
        Bitmap bitmap;
        try {
          ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), playAsset.uri);
          bitmap = ImageDecoder.decodeBitmap(source, new AllocatorHeaderListener(1));
        } catch (Exception e) {
          // A failed decode does not abort the job; the bitmap from r_2.A is used in its place.
          bitmap = r_2.A(context);
        }
        image = bitmap;
        break;
      default:
        throw new IllegalStateException("Incompatible PlayAsset type");
    }

    return image;
  }

  /**
   * Message codes: 0 progress from addThumb, 1 complete, 2 cancelled, 3 error; a Pending state
   * posts nothing.
   */
  public void release() {
    GLES20.glDeleteTextures(textureIds.length, textureIds, INITIAL_INDEX);
    GLES20.glDeleteFramebuffers(framebufferIds.length, framebufferIds, INITIAL_INDEX);
    EglCore renderer = this.renderer;
    if (renderer != null) {
      renderer.release();
    }
    ThumbsState finalState = state;
    if (finalState instanceof PendingState) {
      // do nothing
    } else if (finalState instanceof ErrorState) {
      messageHandler.sendMessage(messageHandler.obtainMessage(
          3,
          ((ErrorState) finalState).error
      ));
    } else if (Intrinsics.areEqual(finalState, CancelledState.INSTANCE)) {
      messageHandler.sendMessage(messageHandler.obtainMessage(2));
    } else if (finalState instanceof CompleteState) {
      // A Complete state with no thumbs, for instance when every read-back returned null, is
      // reported as a ThumbsGrabberError instead.
      if (!thumbs.isEmpty()) {
        messageHandler.sendMessage(messageHandler.obtainMessage(
            1,
            ListUtils.toList(((CompleteState) finalState).thumbs)
        ));
      } else {
        messageHandler.sendMessage(messageHandler.obtainMessage(
            3,
            new PlayerException.ThumbsGrabberError("Empty thumbList")
        ));
      }
    } else {
      // Reached only for a ThumbsState subclass other than the four handled above.
      throw new NoWhenBranchMatchedException();
    }
    // Cleared after the outcome message has been built from the list.
    thumbs.clear();
  }

  /**
   * Posts the whole list so far after each added thumb, so the receiver sees it grow one bitmap at
   * a time.
   */
  private void addThumb(Bitmap bitmap) {
    thumbs.add(bitmap);
    messageHandler.sendMessage(messageHandler.obtainMessage(
        0,
        ListUtils.toList(thumbs)
    ));
  }

  @Override
  public void run() {
    workHandler = new MediaHandler(this, looper);
    // Raises the priority of the executor thread that runs this job.
    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
    try {
      generateThumbnails();
      // Only a state still Pending becomes Complete, so a state changed during generation is kept.
      if (state instanceof PendingState) {
        state = new CompleteState(thumbs);
      }
    } catch (Exception e) {
      // Exceptions other than PlayerException are wrapped in UnspecifiedError, keeping only their
      // message.
      state = e instanceof PlayerException
          ? new ErrorState((PlayerException) e)
          : new ErrorState(new PlayerException.UnspecifiedError(e.getMessage()));
    } finally {
      // Runs even when generation throws, so the GL objects are freed and the outcome is posted on
      // the thread that owns the context.
      release();
    }
  }
}
