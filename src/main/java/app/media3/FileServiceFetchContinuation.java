/*
 * Kotlin continuation for a suspended ViewSortSettingsMapper.collectSetting call. After the resume
 * value is saved in googleMapUi$1, invokeSuspend re-enters collectSetting on the mapper fixed at
 * construction, passing this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileServiceFetchContinuation extends ContinuationImpl {
    public int alerts$1;
    public Object googleMapUi$1;
    public final ViewSortSettingsMapper infoWindowProvider$1;

    /**
     * Final, so every resume re-enters the same mapper instance.
     */
    public FileServiceFetchContinuation(ViewSortSettingsMapper viewSortSettingsMapper, Continuation continuation) {
        super(continuation);
        this.infoWindowProvider$1 = viewSortSettingsMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.googleMapUi$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.alerts$1 |= Integer.MIN_VALUE;
        return this.infoWindowProvider$1.collectSetting(null, this);
    }
}
