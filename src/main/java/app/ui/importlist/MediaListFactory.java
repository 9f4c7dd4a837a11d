/*
 * Builds a new MediaListAdapter for the owning ImportMediaWindow on each call. It uses the Glide
 * RequestManager from r_2.p0 and sends item clicks to the window's onItemSelected through
 * ExportCallbacks kind 0. The file types are folder, photo, video, audio and zip, and rows start
 * in list layout.
 */
package app.ui.importlist;

import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FileType;

import app.datastore.DispatchLambda;
import kotlin.jvm.functions.Function0;
import com.bumptech.glide.RequestManager;
import app.media2.ListFactory;
import kotlin.jvm.internal.Lambda;

public final class MediaListFactory extends Lambda implements Function0 {
    public final ImportMediaWindow owner;

    public MediaListFactory(ImportMediaWindow importMediaWindow) {
        super(0);
        this.owner = importMediaWindow;
    }

    @Override
    public final Object invoke() {
        ImportMediaWindow importMediaWindow = this.owner;
        RequestManager viewBindingHelperWith = r_2.p0(importMediaWindow);
        Intrinsics.checkNotNullExpressionValue(viewBindingHelperWith, "with(this)");
        ExportCallbacks exportCallbacks = new ExportCallbacks(importMediaWindow, 0);
        MediaListAdapter mediaListAdapter = new MediaListAdapter(viewBindingHelperWith, exportCallbacks, ListFactory.listOf(FileType.Folder.INSTANCE, FileType.Media.Photo.INSTANCE, FileType.Media.Video.INSTANCE, FileType.Media.Audio.INSTANCE, FileType.Zip.INSTANCE), ItemViewType.List);
        // Replaces the adapter's default load-more action with a DispatchLambda bound to the
        // window.
        mediaListAdapter.onLoadMore = new DispatchLambda(importMediaWindow, 25);
        return mediaListAdapter;
    }
}
