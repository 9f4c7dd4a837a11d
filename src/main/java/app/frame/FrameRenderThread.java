/*
 * Renders a still frame through a shader effect stack on a private EGL surface and reports the
 * resulting thumbnails through a message handler. grabFrames creates and binds the EGL context,
 * uploads the source bitmap and an optional preset bitmap, builds five framebuffer/texture pairs
 * and runs a FrameGrabber over the frame, layer and overlay lists. setUp marks the result as Retry
 * and flags any active grabber as cancelled. tearDown depends on the GL names and EGL core that
 * grabFrames stored in fields: it frees them and then turns the stored result into a handler
 * message.
 */
package app.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Looper;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;

import app.shader2.ShaderKeys;
import app.shader2.ShaderStack;

import app.thumbs.ThumbnailGrabber;

import app.filter3.AuxiliaryBuffers;
import app.filter3.ProgramData;

import app.datastore.CallbackAdapter;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import player.effect.PlayerCropping;
import player.effect.PlayerOpacity;

import render.transform.GlobalTransformation2;

import egl.EglCore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FrameRenderThread extends ThumbnailGrabber {
    /**
     * Null until grabFrames creates it; tearDown releases it only when it has been set.
     */
    public EglCore eglHelper;
    public int[] framebufferIds;
    public final EffectGroup effectType;
    public final Bitmap frameBitmap;
    public final List frameList;
    public final PlayerOpacity veldaDexOpacity;
    public final Bitmap presetBitmap;
    public final int width;
    public final int height;
    public final float offset;
    public final List layerList;
    public final int outputWidth;
    public final List overlayList;
    public final int outputHeight;
    public final GlobalTransformation2 globalTransformation;
    public final ThumbnailHandler messageHandler;
    public final Map shaderCodeMap;
    public final Context context;
    public final boolean preview;
    public final PlayerCropping cropping;
    public int[] textureIds;

    /**
     * Only shaderCodeMap, globalTransformation, cropping and veldaDexOpacity are null-checked; the
     * bitmaps and lists are stored as given, although grabFrames uploads frameBitmap without any
     * check.
     */
    public FrameRenderThread(Context context, Looper looper, boolean preview, EffectGroup effectType, Map shaderCodeMap, int width, int height, int outputWidth, int outputHeight, Bitmap frameBitmap, Bitmap presetBitmap, List<?> frameList, List<?> layerList, List<?> overlayList, GlobalTransformation2 globalTransformation, PlayerCropping cropping, PlayerOpacity veldaDexOpacity, ThumbnailHandler thumbnailHandler) {
        super(looper);
        Intrinsics.checkNotNullParameter(shaderCodeMap, "shaderCodeMap");
        Intrinsics.checkNotNullParameter(globalTransformation, "globalTransformation");
        Intrinsics.checkNotNullParameter(cropping, "cropping");
        Intrinsics.checkNotNullParameter(veldaDexOpacity, "veldaDexOpacity");
        this.context = context;
        this.preview = preview;
        this.effectType = effectType;
        this.shaderCodeMap = shaderCodeMap;
        this.width = width;
        this.height = height;
        // The offset is fixed at zero and is passed unchanged to the FrameGrabber.
        this.offset = 0.0F;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.frameBitmap = frameBitmap;
        this.presetBitmap = presetBitmap;
        this.frameList = frameList;
        this.layerList = layerList;
        this.overlayList = overlayList;
        this.globalTransformation = globalTransformation;
        this.cropping = cropping;
        this.veldaDexOpacity = veldaDexOpacity;
        this.messageHandler = thumbnailHandler;
        // Starting with empty arrays lets tearDown call its delete functions with a count of zero
        // if grabFrames never allocated anything.
        this.textureIds = new int[0];
        this.framebufferIds = new int[0];
    }

    /**
     * Binds the framebuffer, gives the texture linear filtering and edge clamping, allocates RGBA
     * unsigned-byte storage with no pixel data and attaches it as colour attachment 0. The
     * framebuffer stays bound afterwards, so grabFrames restores framebuffer 0 after the last
     * attachment.
     */
    public static final void attachTexture(int framebufferId, int textureId) {
        GLES20.glBindFramebuffer(36160, framebufferId);
        GLES20.glBindTexture(3553, textureId);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glTexImage2D(3553, 0, 6408, 0, 0, 0, 6408, 5121, null);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId, 0);
    }

    @Override
    public final void grabFrames() throws InterruptedException {
        EffectGroup effectGroup;
        // The surface is sized to width by height and must be current before any GLES20 call
        // below; keeping it in eglHelper lets tearDown release it.
        EglCore eglCore = new EglCore();
        eglCore.createSurface(this.width, this.height);
        eglCore.makeCurrent();
        this.eglHelper = eglCore;
        Map map = this.shaderCodeMap;
        Intrinsics.checkNotNullParameter(map, "shaderCodeMap");
        List effects = (new ShaderStack(new ShaderKeys(map))).getEffects();
        // Seven texture names: index 0 holds the source frame, index 1 the preset bitmap, and
        // indices 2 to 6 are render targets for the five framebuffers.
        this.textureIds = new int[7];
        GLES20.glGenTextures(7, this.textureIds, 0);
        GLES20.glBindTexture(3553, this.textureIds[0]);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLUtils.texImage2D(3553, 0, this.frameBitmap, 0);
        Bitmap presetBitmap = this.presetBitmap;
        // The preset texture is filled only when a preset exists and the group is Transformation
        // or PresetsVideoEffects; otherwise textureIds[1] is still passed to ProgramData, but no
        // image has been uploaded to it.
        if (presetBitmap != null) {
            effectGroup = this.effectType;
            if (effectGroup == EffectGroup.Transformation || effectGroup == EffectGroup.PresetsVideoEffects) {
                GLES20.glBindTexture(3553, this.textureIds[1]);
                GLES20.glTexParameteri(3553, 10241, 9729);
                GLES20.glTexParameteri(3553, 10240, 9729);
                GLES20.glTexParameteri(3553, 10242, 33071);
                GLES20.glTexParameteri(3553, 10243, 33071);
                GLUtils.texImage2D(3553, 0, presetBitmap, 0);
            }
        }

        // Framebuffer i is paired with texture i + 2, so for example framebufferIds[3] renders
        // into textureIds[5].
        this.framebufferIds = new int[5];
        GLES20.glGenFramebuffers(5, this.framebufferIds, 0);
        int framebufferId12 = this.framebufferIds[0];
        int framebufferId11 = this.framebufferIds[1];
        int framebufferId10 = this.framebufferIds[2];
        int framebufferId9 = this.framebufferIds[3];
        int framebufferId8 = this.framebufferIds[4];
        int textureId7 = this.textureIds[2];
        int textureId6 = this.textureIds[3];
        int textureId5 = this.textureIds[4];
        int textureId4 = this.textureIds[5];
        int textureId3 = this.textureIds[6];
        attachTexture(framebufferId12, textureId7);
        attachTexture(framebufferId11, textureId6);
        attachTexture(framebufferId10, textureId5);
        attachTexture(framebufferId9, textureId4);
        attachTexture(framebufferId8, textureId3);
        // Restores the default framebuffer, because attachTexture leaves the last one bound.
        GLES20.glBindFramebuffer(36160, 0);

        // The first two framebuffer/texture pairs go to ProgramData, together with the source and
        // preset textures and the effect list built from the shader map.
        ProgramData programData = new ProgramData(effects, this.textureIds[0], this.textureIds[1], this.framebufferIds[0], this.framebufferIds[1], textureId7, textureId6, 0, 0, 0, 0, 0, 0, 25, 26, 27, 28, 0, 0, 802564, 0);
        // The other three pairs go to AuxiliaryBuffers: the framebuffers follow index order 2, 3,
        // 4, but the textures are passed as textureIds[4], [6], [5].
        AuxiliaryBuffers auxiliaryBuffers = new AuxiliaryBuffers(framebufferId10, framebufferId9, framebufferId8, textureId5, textureId3, textureId4, 29, 30, 31);
        this.listener = new FrameGrabber(this.context, this.preview, this.effectType, false, this.width, this.height, this.offset, this.outputWidth, this.outputHeight, this.globalTransformation, this.cropping, this.veldaDexOpacity, null, programData, auxiliaryBuffers);

        CallbackAdapter provider = new CallbackAdapter(this, 6);
        List layers = this.layerList;
        List overlays = this.overlayList;
        // Thumbnails collected over the three lists are merged into the inherited frames map,
        // whose emptiness tearDown checks.
        LinkedHashMap thumbnails = this.listener.collectThumbnails(this.frameList, layers, overlays, provider);
        this.frames.putAll(thumbnails);
    }

    @Override
    public final void setUp() {
        // The result is set to Retry before any existing grabber is flagged, so tearDown sends
        // message 2 unless the result is changed afterwards.
        this.result = Retry.INSTANCE;
        FrameGrabber player = this.listener;
        if (player != null) {
            player.cancelled = true;
        }

    }

    @Override
    public final void tearDown() {
        // GL names are deleted before the EGL core is released, while the context they belong to
        // still exists.
        GLES20.glDeleteTextures(this.textureIds.length, this.textureIds, 0);
        GLES20.glDeleteFramebuffers(this.framebufferIds.length, this.framebufferIds, 0);
        EglCore eglCore = this.eglHelper;
        if (eglCore != null) {
            eglCore.release();
        }

        this.listener = null;
        // A ThumbsComplete result sends what 1 with its thumbnail map, or what 3 with an error
        // when frames is empty. ThumbsError sends what 3 with its error, Retry sends what 2, Idle
        // sends nothing, and any other value throws.
        Object resultTmp = this.result;
        if (resultTmp instanceof ThumbsComplete) {
            if (!this.frames.isEmpty()) {
                this.messageHandler.sendMessage(this.messageHandler.obtainMessage(1, MapsKt.toMap(((ThumbsComplete) resultTmp).thumbMap)));
            } else {
                this.messageHandler.sendMessage(this.messageHandler.obtainMessage(3, new PlayerException.UnspecifiedError("Empty thumbList")));
            }
        } else if (resultTmp instanceof ThumbsError) {
            this.messageHandler.sendMessage(this.messageHandler.obtainMessage(3, ((ThumbsError) resultTmp).error));
        } else if (Intrinsics.areEqual(resultTmp, Retry.INSTANCE)) {
            this.messageHandler.sendMessage(this.messageHandler.obtainMessage(2));
        } else if (!Intrinsics.areEqual(resultTmp, Idle.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }

        // Frames are cleared after the message is sent, so the map is empty when the next run
        // begins.
        this.frames.clear();
    }
}
