/*
 * Holds the suspended state of ProjectExchanger.importProjectArchive. Its slots cover an archive
 * URI, a FileNameMap, a list with a collection and iterator, the current File, name,
 * FileType.Media and Uri, a LongRef, a buffered output and input stream, and a long. On resume it
 * records the result, flags label and re-enters the importer with five nulls and itself.
 */
package app.media3;

import android.net.Uri;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.exception.InvalidLumaProjectFormatException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.net.FileNameMap;
import java.net.URI;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LumaProjectImporter extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public URI L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public FileNameMap L$9;
    public List L$10;
    public Collection L$11;
    public Iterator L$12;
    public File L$13;
    public String L$14;
    public FileType.Media L$15;
    public Uri L$16;
    public kotlin.jvm.internal.Ref.LongRef L$17;
    public BufferedOutputStream L$18;
    public BufferedInputStream L$19;
    public long J$0;
    public int label;
    public Object result;
    public final ProjectExchanger this$0;

    public LumaProjectImporter(ProjectExchanger projectExchanger, Continuation continuation) {
        super(continuation);
        this.this$0 = projectExchanger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        try {
            return this.this$0.importProjectArchive(null, null, null, null, null, this);
        } catch (InvalidLumaProjectFormatException e) {
            // Only InvalidLumaProjectFormatException is routed through
            // coroutines.Rethrow.unchecked, and whatever that returns is thrown; other exceptions
            // from the call propagate unchanged.
            throw coroutines.Rethrow.unchecked(e);
        }
    }
}
