/*
 * Holds the suspended state of GalleryFoldersRepository.attachDeviceFiles. Its slots keep the
 * repository, two lists, two collections, an iterator, the current GalleryMediaModel and a
 * DeviceFileModel across suspensions. On resume it records the result, flags label and calls
 * attachDeviceFiles with three nulls and itself.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.gallery.DeviceFileModel;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class GalleryImportContinuation extends ContinuationImpl {
    public GalleryFoldersRepository L$0;
    public List L$1;
    public List L$2;
    public Collection L$3;
    public Iterator L$4;
    public GalleryMediaModel L$5;
    public DeviceFileModel L$6;
    public Collection L$7;
    public int label;
    public Object result;
    public final GalleryFoldersRepository this$0;

    public GalleryImportContinuation(GalleryFoldersRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.attachDeviceFiles(null, null, null, this);
    }
}
