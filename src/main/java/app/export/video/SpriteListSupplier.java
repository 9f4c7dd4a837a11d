/*
 * Produces, depending on kind, either a list of track levels or a new TransitionRenderer. Kinds 0
 * and 1 go through collectSprites, which reads the controller's ImageTrack assets for kind 0 and
 * its VideoAudioTrack assets otherwise. It drops hidden tracks and negative levels and keeps each
 * level at most twice. Any other kind builds a TransitionRenderer from the controller's context,
 * aspect ratio, video size and the SimpleShader entries of its shader list. Callers must cast the
 * Object that invoke returns to suit the kind they asked for.
 */
package app.export.video;

import android.content.Context;

import app.filter3.AuxiliaryBuffers;
import app.filter3.ProgramData;

import app.media2.ListFactory;

import app.render.filter.TransitionRenderer;

import app.shader2.SimpleShader;

import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;

import luma.media.ImageTrack;
import luma.media.VideoAudioTrack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the track levels of visible image or video tracks, or a transition renderer, depending on [kind].
 * Each level is listed at most twice.
 */
public final class SpriteListSupplier extends Lambda implements Function0 {
    /**
     * 0 selects image-track levels, 1 selects video-track levels, and any other value selects a
     * transition renderer.
     */
    public final int kind;
    public final VideoEncodeController renderer;

    public SpriteListSupplier(VideoEncodeController renderer, int kind) {
        super(0);
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return collectSprites();
            case 1:
                return collectSprites();
            default: {
                Context context = this.renderer.context;
                float aspectRatio = this.renderer.aspectRatio;
                int width = this.renderer.videoWidth;
                int height = this.renderer.videoHeight;
                // shaderList must be set before this branch runs; if it is null, the
                // uninitialized-property exception is thrown instead of building a renderer.
                Iterable shaders = this.renderer.shaderList;
                if (shaders == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shaderList");
                    throw null;
                } else {
                    Collection supportedShaders = new ArrayList();
                    // Only SimpleShader entries pass, so other shader types in the list are left
                    // out of the program data.
                    for (Object item : shaders) {
                        if (item instanceof SimpleShader) {
                            supportedShaders.add(item);
                        }
                    }

                    ProgramData defaultProgramData = new ProgramData((List) supportedShaders, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1048574, 0);
                    AuxiliaryBuffers auxiliaryBuffers = new AuxiliaryBuffers(0, 0, 0, 0, 0, 0, 0, 0, 0);
                    return new TransitionRenderer(context, false, aspectRatio, width, height, defaultProgramData, auxiliaryBuffers, null, true, null, null, 1536);
                }
            }
        }
    }

    /**
     * Works in three passes over the controller's assets: keep the wanted track type, keep the
     * entries not marked hidden, then add each track level that is non-negative and already listed
     * fewer than two times. For example, levels 3, 3, -1, 1, 3 build the list 3, 3, 1.
     */
    public final List collectSprites() {

        switch (kind) {
            case 0: {
                ArrayList identifiers = new ArrayList();
                Iterable trackSegments = this.renderer.assets;
                Collection spriteElements = new ArrayList();
                for (Object element : trackSegments) {
                    if (element instanceof ImageTrack) {
                        spriteElements.add(element);
                    }
                }

                Collection visibleSprites = new ArrayList();
                for (Object item : (List) spriteElements) {
                    if (!((ImageTrack) item).isHidden) {
                        visibleSprites.add(item);
                    }
                }

                for (ImageTrack sprite : (List<ImageTrack>) visibleSprites) {
                    if (sprite.trackLevel < 0) {
                        continue;
                    }
                    // Counts how often this level is already listed; with an empty list the count
                    // stays 0 and the level is added.
                    boolean noIdentifiers = identifiers.isEmpty();
                    int currentPosition = sprite.trackLevel;
                    int matchCount = 0;
                    if (!noIdentifiers) {
                        for (Number identifier : (List<Number>) identifiers) {
                            if (identifier.intValue() == currentPosition) {
                                ++matchCount;
                                // The count can only go negative by overflowing past
                                // Integer.MAX_VALUE, and in that case this throws rather than
                                // adding a wrong entry.
                                if (matchCount < 0) {
                                    ListFactory.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    if (matchCount < 2) {
                        identifiers.add(Integer.valueOf(currentPosition));
                    }
                }
                return ListUtils.toList(identifiers);
            }
            // Every kind other than 0, including 1, collects VideoAudioTrack levels.
            default: {
                ArrayList identifiers = new ArrayList();
                Iterable trackSegments = this.renderer.assets;
                Collection videoSegments = new ArrayList();
                for (Object element : trackSegments) {
                    if (element instanceof VideoAudioTrack) {
                        videoSegments.add(element);
                    }
                }

                Collection activeSegments = new ArrayList();
                for (Object candidate : (List) videoSegments) {
                    if (!((VideoAudioTrack) candidate).isHidden) {
                        activeSegments.add(candidate);
                    }
                }

                for (VideoAudioTrack segment : (List<VideoAudioTrack>) activeSegments) {
                    if (segment.trackLevel < 0) {
                        continue;
                    }

                    // Collects the equal levels already listed and uses their number as the count,
                    // which keeps the same at-most-twice rule as the image branch.
                    Collection matchingIds = new ArrayList();
                    for (Number entry : (List<Number>) identifiers) {
                        if (entry.intValue() == segment.trackLevel) {
                            matchingIds.add(entry);
                        }
                    }

                    if (matchingIds.size() < 2) {
                        identifiers.add(Integer.valueOf(segment.trackLevel));
                    }
                }

                return ListUtils.toList(identifiers);
            }
        }
    }
}
