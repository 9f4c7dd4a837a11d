/*
 * Picks out the assets of a project whose source MediaInfoReader.isSupportedUri rejects.
 * collectMissingAssets flattens the assets of every track in track order and then filters them; an
 * image gets a second chance through the bitmap resolver's disk cache. Only mediaInfoStore and
 * bitmapResolver are read here. mediaInfoStore must be a MediaInfoReader, or the cast throws.
 */
package app.media3;

import android.net.Uri;

import app.media2.MediaInfoReader;
import app.media2.MediaInfoStore;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.disk.DiskBitmapCache;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import image.decode.BitmapResolver;
import app.repository.MediaLibraryRepository;
import app.repository.ProjectRepository;

import java.util.ArrayList;
import java.util.Iterator;

public final class MediaAssetFinder {

    public final ProjectRepository projectRepo;
    public final MediaLibraryRepository mediaLibraryRepo;
    public final MediaInfoStore mediaInfoStore;
    public final BitmapResolver bitmapResolver;

    public MediaAssetFinder(ProjectRepository projectRepository, 
            MediaLibraryRepository mediaLibraryRepository, 
            MediaInfoStore mediaInfoStore, BitmapResolver bitmapResolver) {

        Intrinsics.checkNotNullParameter(projectRepository, "projectRepo");
        Intrinsics.checkNotNullParameter(mediaLibraryRepository, "mediaLibraryRepo");
        Intrinsics.checkNotNullParameter(mediaInfoStore, "mediaInfoStore");
        Intrinsics.checkNotNullParameter(bitmapResolver, "bitmapResolver");
        this.projectRepo = projectRepository;
        this.mediaLibraryRepo = mediaLibraryRepository;
        this.mediaInfoStore = mediaInfoStore;
        this.bitmapResolver = bitmapResolver;
    }

    /**
     * Returns a new list, possibly empty, in track order and then asset order; an asset a track
     * lists twice appears twice. Assets that are not Image, Video or Audio are never included.
     */
    public final ArrayList collectMissingAssets(Project project) {

        Iterable list = project.getTrackList();
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();

        while (it.hasNext()) {
            CollectionsKt.addAll(arrayList, ((LumaTrack)it.next()).getAssetList());
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();

        while (true) {
            boolean hasnext = it2.hasNext();
            if (!hasnext) {
                return arrayList2;
            }
            Object next = it2.next();
            MediaAsset mediaAsset = (MediaAsset)next;
            boolean z = mediaAsset instanceof MediaAsset.Image;
            MediaInfoStore mediaInfoStore = this.mediaInfoStore;
            // Despite its name, this flag means the asset is missing: true adds the asset to the
            // result.
            boolean isSupportedUri = false;
            if (!z) {
                if (mediaAsset instanceof MediaAsset.Video ||
                        (mediaAsset instanceof MediaAsset.Audio)) {
                    String s = mediaAsset.getAssetSrc();
                    MediaInfoReader mediaInfoReader = (MediaInfoReader)mediaInfoStore;
                    boolean isSupportedUri1 = mediaInfoReader.isSupportedUri(s);
                    // Video and audio count as missing exactly when isSupportedUri returns false.
                    isSupportedUri = !isSupportedUri1;
                }
            } else {
                String s2 = mediaAsset.getAssetSrc();
                boolean isSupportedUri2 = ((MediaInfoReader)mediaInfoStore).isSupportedUri(s2);
                // An image whose source is accepted is never reported.
                if (!isSupportedUri2) {
                    Uri parse = Uri.parse(mediaAsset.getAssetSrc());
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                    // images also count as present when the bitmap cache still holds them
                    DiskBitmapCache diskBitmapCache = this.bitmapResolver.diskCache;
                    // With no disk cache, z3 stays true and the image counts as missing.
                    boolean z3 = true;
                    if (diskBitmapCache != null) {
                        // For example, an image whose source is rejected but whose parsed Uri is a
                        // cached key gives z3 false and is left out.
                        boolean containsKey = diskBitmapCache.containsKey(parse);
                        z3 = !containsKey;
                    }
                    isSupportedUri = z3;
                } else {
                    isSupportedUri = false;
                }
            }
            if (isSupportedUri) {
                arrayList2.add(next);
            }
        }
    }
}
