/*
 * Holds the resume state of FileSystemRepositoryImpl.resolveMedia; media, location, path and a
 * second owner reference keep values between suspensions. invokeSuspend records the result, sets
 * the sign bit of label and calls resolveMedia again with null arguments and this continuation.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia;
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CachedMediaContinuation extends ContinuationImpl {
    public final FileSystemRepositoryImpl owner;
    public FileSystemRepositoryImpl owner2;
    public int label;
    public Object result;
    public CachedGalleryMedia media;

    public UserMediaLocation location;

    public String path;

    public CachedMediaContinuation(FileSystemRepositoryImpl exportImportConstants, Continuation<Object> c) {
        super(c);
        this.owner = exportImportConstants;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveMedia(null, null, this);
    }
}
