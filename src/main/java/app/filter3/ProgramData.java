/*
 * Bundles a shader list with nineteen integer ids and numbers into an immutable value object, and
 * looks shaders up in that list by their runtime class. The full constructor stores every argument
 * as given, while the masked constructor swaps selected arguments for fixed defaults and always
 * passes 0 for stubTextureSourceId before delegating to it. getHandleId resolves a video filter id
 * to a VideoFilterType, maps that entry's ordinal to a shader class, takes the first list element
 * of that class, and returns its extId or inputId. getSourceTextureId runs the same kind of
 * lookup, fixed to Lut3DShader. equals, hashCode and toString each cover all twenty fields, so
 * instances act as plain data values.
 */
package app.filter3;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

import app.filter.VideoFilterType;
import app.gl.FrameSource;

import app.shader2.BackgroundShader;
import app.shader2.BlurSharpUnsharpShader;
import app.shader2.BlurShader;
import app.shader2.BlurUnsharpOnePassShader;
import app.shader2.ColorShader;
import app.shader2.DistortionHoleLensShader;
import app.shader2.DistortionPinchBulgeBumpShader;
import app.shader2.DistortionShader;
import app.shader2.DistortionTwirlLightTunnelShader;
import app.shader2.KeyShader;
import app.shader2.Lut3DShader;
import app.shader2.MixShader;
import app.shader2.ShaderId;
import app.shader2.StyleComicShader;
import app.shader2.StyleDotHatchCircleShader;
import app.shader2.StyleEdgeWorkShader;
import app.shader2.StyleFalseBloomGloomPosterizeShader;
import app.shader2.StyleNoiseReductionShader;
import app.shader2.StyleShader;
import app.shader2.ThumbBackgroundShader;
import app.shader2.ToneMapShader;
import app.shader2.TransitionPushesShader;
import app.shader2.TransitionVarietyBarSwipeShader;
import app.shader2.TransitionVarietyBurstShader;
import app.shader2.TransitionVarietyShader;
import app.shader2.TransitionVarietyZoomShader;
import app.shader2.TransitionWipesShader;
import text.StringBuilders;

public final class ProgramData {
    /**
     * Raw list whose elements are cast to ShaderId on every lookup; a non-ShaderId element
     * reaching the cast ends the lookup with ClassCastException, and the list's order decides
     * which shader wins when several match one class.
     */
    public final List shaders;
    /**
     * Given no value in the masked constructor, this id and textureSourceNumber fall back to 0.
     */
    public final int textureSourceId;
    /**
     * Only settable through the full constructor; the masked constructor always passes 0.
     */
    public final int stubTextureSourceId;
    /**
     * The masked constructor defaults both this id and lutTexture3DNumber to -1, not 0.
     */
    public final int lutTexture3DId;
    /**
     * The two buffer ids and the two textureBuffer ids default to 0 in the masked constructor.
     */
    public final int buffer0Id;
    public final int buffer1Id;
    public final int textureBuffer0Id;
    public final int textureBuffer1Id;
    /**
     * The screenShort ids default to -1 in the masked constructor, like the mix ids below.
     */
    public final int screenShortBufferId;
    public final int screenShortTextureId;
    /**
     * The four mix ids and the two mix numbers all default to -1 in the masked constructor.
     */
    public final int bufferMix1Id;
    public final int bufferMix2Id;
    public final int textureMix1Id;
    public final int textureMix2Id;
    /**
     * The six "Number" fields take part in equals, hashCode and toString like the ids, but no
     * lookup method in this class reads them.
     */
    public final int textureSourceNumber;
    public final int lutTexture3DNumber;
    public final int textureBuffer0Number;
    public final int textureBuffer1Number;
    public final int bufferMix1Number;
    public final int bufferMix2Number;

    public ProgramData(List shaders, int textureSourceId, int stubTextureSourceId, int lutTexture3DId, int buffer0Id, int buffer1Id, int textureBuffer0Id, int textureBuffer1Id, int screenShortBufferId, int screenShortTextureId, int bufferMix1Id, int bufferMix2Id, int textureMix1Id, int textureMix2Id, int textureSourceNumber, int lutTexture3DNumber, int textureBuffer0Number, int textureBuffer1Number, int bufferMix1Number, int bufferMix2Number) {
        // Rejects a null list at construction, so later iterations over shaders can call
        // iterator() without a null check; the message names the parameter shaderList, matching
        // the label used by toString.
        Intrinsics.checkNotNullParameter(shaders, "shaderList");
        this.shaders = shaders;
        this.textureSourceId = textureSourceId;
        this.stubTextureSourceId = stubTextureSourceId;
        this.lutTexture3DId = lutTexture3DId;
        this.buffer0Id = buffer0Id;
        this.buffer1Id = buffer1Id;
        this.textureBuffer0Id = textureBuffer0Id;
        this.textureBuffer1Id = textureBuffer1Id;
        this.screenShortBufferId = screenShortBufferId;
        this.screenShortTextureId = screenShortTextureId;
        this.bufferMix1Id = bufferMix1Id;
        this.bufferMix2Id = bufferMix2Id;
        this.textureMix1Id = textureMix1Id;
        this.textureMix2Id = textureMix2Id;
        this.textureSourceNumber = textureSourceNumber;
        this.lutTexture3DNumber = lutTexture3DNumber;
        this.textureBuffer0Number = textureBuffer0Number;
        this.textureBuffer1Number = textureBuffer1Number;
        this.bufferMix1Number = bufferMix1Number;
        this.bufferMix2Number = bufferMix2Number;
    }

    // Each bit set in defaultsMask replaces the matching argument with its default value.
    public ProgramData(List shaders, int textureSourceId, int lutTexture3DId, int buffer0Id, int buffer1Id, int textureBuffer0Id, int textureBuffer1Id, int screenShortBufferId, int screenShortTextureId, int bufferMix1Id, int bufferMix2Id, int textureMix1Id, int textureMix2Id, int textureSourceNumber, int lutTexture3DNumber, int textureBuffer0Number, int textureBuffer1Number, int bufferMix1Number, int bufferMix2Number, int defaultsMask, int marker) {
        // Bits run from 2 (textureSourceId) to 524288 (bufferMix2Number), one per argument in
        // order; bits 1 and 4 are never tested, so shaders is always taken as passed and
        // stubTextureSourceId is always 0. Ids and numbers for source and buffer slots default to
        // 0, the rest to -1. Example: defaultsMask 10 (2 + 8) gives textureSourceId 0 and
        // lutTexture3DId -1, with every other argument kept.
        this(shaders, (defaultsMask & 2) != 0 ? 0 : textureSourceId, 0, (defaultsMask & 8) != 0 ? -1 : lutTexture3DId, (defaultsMask & 16) != 0 ? 0 : buffer0Id, (defaultsMask & 32) != 0 ? 0 : buffer1Id, (defaultsMask & 64) != 0 ? 0 : textureBuffer0Id, (defaultsMask & 128) != 0 ? 0 : textureBuffer1Id, (defaultsMask & 256) != 0 ? -1 : screenShortBufferId, (defaultsMask & 512) != 0 ? -1 : screenShortTextureId, (defaultsMask & 1024) != 0 ? -1 : bufferMix1Id, (defaultsMask & 2048) != 0 ? -1 : bufferMix2Id, (defaultsMask & 4096) != 0 ? -1 : textureMix1Id, (defaultsMask & 8192) != 0 ? -1 : textureMix2Id, (defaultsMask & 16384) != 0 ? 0 : textureSourceNumber, (32768 & defaultsMask) != 0 ? -1 : lutTexture3DNumber, (65536 & defaultsMask) != 0 ? 0 : textureBuffer0Number, (defaultsMask & 131072) != 0 ? 0 : textureBuffer1Number, (defaultsMask & 262144) != 0 ? -1 : bufferMix1Number, (defaultsMask & 524288) != 0 ? -1 : bufferMix2Number);
    }

    /**
     * Returns the inputId of the first element that is a Lut3DShader, or of a subclass of it,
     * since instanceof also matches subclasses.
     */
    public final int getSourceTextureId() {
        Object shader;
        // Scans from the front and stops at the first match, so a later Lut3DShader in the list is
        // never consulted.
        Iterator iterator = shaders.iterator();
        while (iterator.hasNext()) {
            shader = iterator.next();
            if (((ShaderId) shader) instanceof Lut3DShader) {
                return ((ShaderId) shader).inputId;
            }
        }
        // Reached only when no element matches, including for an empty list.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Two-stage lookup: the filter id picks an enum entry, the entry's ordinal picks a shader
     * class, and frameSource picks which handle of the first shader of that class is returned.
     * Example: an id whose VideoFilterType has ordinal 4 falls in the 3 to 5 group, so the first
     * ColorShader is found; with FrameSource.Input its inputId is returned.
     */
    public final int getHandleId(int videoFilterId, FrameSource frameSource) {
        ShaderId shaderId;
        // Fails fast on null before any lookup; this also keeps the later switch over frameSource
        // from hitting a null enum.
        Intrinsics.checkNotNullParameter(frameSource, "handleType");
        VideoFilterType videoFilterType = null;
        // Linear search over every enum entry comparing getId(); if two entries shared an id, the
        // one declared first would win.
        VideoFilterType[] filterTypes = VideoFilterType.values();
        int length = filterTypes.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            VideoFilterType candidate = filterTypes[index];
            if (candidate.getId() == videoFilterId) {
                videoFilterType = candidate;
                break;
            }
            index++;
        }
        // An id matching no entry ends here rather than falling into the ordinal switch with a
        // null enum.
        if (videoFilterType == null) {
            throw new IllegalStateException("Can't identify such videoFilterId");
        }
        // Dispatches on declaration position, not on the id or the enum constant, so inserting,
        // removing or reordering VideoFilterType entries silently changes which shader class each
        // filter resolves to. Ordinals 0 through 120 are all covered; any higher ordinal reaches
        // the default branch.
        switch (videoFilterType.ordinal()) {
            // Each case scans the list from the front for the first element of its class and
            // throws NoSuchElementException if the list has none. Because instanceof matches
            // subclasses, an earlier element of a subclass would be picked ahead of an exact
            // match.
            case 0: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof ThumbBackgroundShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            case 1: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof BackgroundShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // Ordinal 2 shares the MixShader lookup with the block from 94 to 111, which sits
            // apart from the surrounding ranges in ordinal order.
            case 2:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof MixShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // The range from 3 to 5 shares a single ColorShader, so every filter in the group
            // reads the same handles.
            case 3:
            case 4:
            case 5: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof ColorShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // Uses the same predicate as getSourceTextureId, so with Input this returns the same
            // value that method does.
            case 6: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof Lut3DShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // The range from 7 to 11 resolves to the first StyleShader; the more specific style
            // shader classes get their own cases below.
            case 7:
            case 8:
            case 9:
            case 10:
            case 11: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof StyleShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            case 12: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof StyleNoiseReductionShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // Only ordinal 13 maps to StyleComicShader.
            case 13: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof StyleComicShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // The range from 14 to 16 shares the first StyleEdgeWorkShader in the list.
            case 14:
            case 15:
            case 16: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof StyleEdgeWorkShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // The range from 17 to 22, six entries in total, resolves to a single
            // StyleFalseBloomGloomPosterizeShader lookup.
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof StyleFalseBloomGloomPosterizeShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            case 23:
            case 24:
            case 25: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof StyleDotHatchCircleShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // The range from 26 to 31 shares one BlurShader; the sharp/unsharp and one-pass
            // variants follow as separate cases.
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof BlurShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            case 32:
            case 33: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof BlurSharpUnsharpShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            case 34: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof BlurUnsharpOnePassShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // The range from 35 to 40 resolves to the first DistortionShader; twirl, pinch and
            // hole groups follow with their own classes.
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof DistortionShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            case 41:
            case 42: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof DistortionTwirlLightTunnelShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            case 43:
            case 44:
            case 45: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof DistortionPinchBulgeBumpShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            case 46:
            case 47: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof DistortionHoleLensShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // All ten ordinals from 48 to 57 share the first KeyShader.
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof KeyShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // The range from 58 to 73 mostly goes to TransitionVarietyShader, but ordinals 66 to
            // 69 are cut out and routed to the burst and zoom shaders below.
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 70:
            case 71:
            case 72:
            case 73: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof TransitionVarietyShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // Ordinals 66 and 67 are carved out of the surrounding TransitionVarietyShader range.
            case 66:
            case 67: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof TransitionVarietyBurstShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // Ordinals 68 and 69 are likewise carved out, for the zoom transition class.
            case 68:
            case 69: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof TransitionVarietyZoomShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // Ordinals 74 and 75 follow the TransitionVarietyShader range directly but resolve to
            // a different class.
            case 74:
            case 75: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof TransitionVarietyBarSwipeShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // The range from 76 to 93, eighteen ordinals, shares the first TransitionWipesShader.
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof TransitionWipesShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // The range from 112 to 119 resolves to TransitionPushesShader, after the MixShader
            // block that ends at 111.
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof TransitionPushesShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // Ordinal 120 is the highest one handled; an enum with more entries would reach the
            // default branch for the extra ones.
            case 120: {
                Iterator iterator = shaders.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    if (((ShaderId) next) instanceof ToneMapShader) {
                        shaderId = (ShaderId) next;
                        break;
                    }
                }
                break;
            }
            // Reached only for ordinals above 120, since every value from 0 to 120 has a case.
            default:
                throw new NoWhenBranchMatchedException();
        }
        int handleId;
        // The null check at entry rules out null here; Ext and Input are the only sources handled,
        // and any other FrameSource value throws.
        switch (frameSource) {
            case Ext:
                handleId = shaderId.extId;
                break;
            case Input:
                handleId = shaderId.inputId;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return handleId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first as a shortcut; the full comparison below would reach the same
        // answer.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramData)) {
            return false;
        }
        ProgramData programData = (ProgramData) obj;
        // The list is compared with Intrinsics.areEqual, a null-tolerant equals, so element order
        // and each shader's own equals decide list equality; a mismatch here or in textureSourceId
        // returns before the remaining integers are compared.
        if (!Intrinsics.areEqual((List<Object>) shaders, (List<Object>) programData.shaders) || textureSourceId != programData.textureSourceId) {
            return false;
        }
        // Every remaining integer field must match exactly, keeping equality in step with the
        // fields hashCode folds in.
        return stubTextureSourceId == programData.stubTextureSourceId && lutTexture3DId == programData.lutTexture3DId && buffer0Id == programData.buffer0Id && buffer1Id == programData.buffer1Id && textureBuffer0Id == programData.textureBuffer0Id && textureBuffer1Id == programData.textureBuffer1Id && screenShortBufferId == programData.screenShortBufferId && screenShortTextureId == programData.screenShortTextureId && bufferMix1Id == programData.bufferMix1Id && bufferMix2Id == programData.bufferMix2Id && textureMix1Id == programData.textureMix1Id && textureMix2Id == programData.textureMix2Id && textureSourceNumber == programData.textureSourceNumber && lutTexture3DNumber == programData.lutTexture3DNumber && textureBuffer0Number == programData.textureBuffer0Number && textureBuffer1Number == programData.textureBuffer1Number && bufferMix1Number == programData.bufferMix1Number && bufferMix2Number == programData.bufferMix2Number;
    }

    @Override
    public final int hashCode() {
        // Folds the same twenty fields that equals compares, innermost first: the list hash times
        // 31 seeds the chain, then each integer from textureSourceId through bufferMix1Number is
        // folded in with factor 31, and Integer.hashCode of bufferMix2Number is added last. Equal
        // instances therefore always hash equally, as long as each shader's hashCode agrees with
        // its equals.
        return Integer.hashCode(this.bufferMix2Number) + g6_2.a(this.bufferMix1Number, g6_2.a(this.textureBuffer1Number, g6_2.a(this.textureBuffer0Number, g6_2.a(this.lutTexture3DNumber, g6_2.a(this.textureSourceNumber, g6_2.a(this.textureMix2Id, g6_2.a(this.textureMix1Id, g6_2.a(this.bufferMix2Id, g6_2.a(this.bufferMix1Id, g6_2.a(this.screenShortTextureId, g6_2.a(this.screenShortBufferId, g6_2.a(this.textureBuffer1Id, g6_2.a(this.textureBuffer0Id, g6_2.a(this.buffer1Id, g6_2.a(this.buffer0Id, g6_2.a(this.lutTexture3DId, g6_2.a(this.stubTextureSourceId, g6_2.a(this.textureSourceId, this.shaders.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The output labels the list as shaderList rather than by the field name, matching the
        // name used in the constructor's null check.
        StringBuilder builder = new StringBuilder("ProgramData(shaderList=");
        // The list is rendered through its own toString, so each shader appears in whatever form
        // its own toString produces.
        builder.append(shaders);
        builder.append(", textureSourceId=");
        builder.append(textureSourceId);
        builder.append(", stubTextureSourceId=");
        builder.append(stubTextureSourceId);
        builder.append(", lutTexture3DId=");
        builder.append(lutTexture3DId);
        builder.append(", buffer0Id=");
        builder.append(buffer0Id);
        builder.append(", buffer1Id=");
        builder.append(buffer1Id);
        builder.append(", textureBuffer0Id=");
        builder.append(textureBuffer0Id);
        builder.append(", textureBuffer1Id=");
        builder.append(textureBuffer1Id);
        builder.append(", screenShortBufferId=");
        builder.append(screenShortBufferId);
        builder.append(", screenShortTextureId=");
        builder.append(screenShortTextureId);
        builder.append(", bufferMix1Id=");
        builder.append(bufferMix1Id);
        builder.append(", bufferMix2Id=");
        builder.append(bufferMix2Id);
        builder.append(", textureMix1Id=");
        builder.append(textureMix1Id);
        builder.append(", textureMix2Id=");
        builder.append(textureMix2Id);
        builder.append(", textureSourceNumber=");
        builder.append(textureSourceNumber);
        builder.append(", lutTexture3DNumber=");
        builder.append(lutTexture3DNumber);
        builder.append(", textureBuffer0Number=");
        builder.append(textureBuffer0Number);
        builder.append(", textureBuffer1Number=");
        builder.append(textureBuffer1Number);
        builder.append(", bufferMix1Number=");
        builder.append(bufferMix1Number);
        builder.append(", bufferMix2Number=");
        // The last field and the closing parenthesis are appended in one helper call, which also
        // produces the final string.
        return StringBuilders.appendToString(builder, bufferMix2Number, ")");
    }
}
