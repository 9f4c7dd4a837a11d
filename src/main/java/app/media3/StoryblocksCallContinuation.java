/*
 * Keeps the suspended state of StoryblocksSearchApi.findVideoCategory as a Kotlin continuation.
 * api$1 and the two String fields hold the call's locals. invokeSuspend records the resume value
 * in infoWindowProvider$1 and calls findVideoCategory on the API fixed at construction, with two
 * nulls and this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoryblocksCallContinuation extends ContinuationImpl {
    public StoryblocksSearchApi api$1;
    public String cache$1;
    public Object infoWindowProvider$1;
    public String mediaPool$1;
    public int pointerIndices$1;
    public final StoryblocksSearchApi storyblocksSearchApi$1;

    public StoryblocksCallContinuation(StoryblocksSearchApi storyblocksSearchApi, Continuation continuation) {
        super(continuation);
        this.storyblocksSearchApi$1 = storyblocksSearchApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.infoWindowProvider$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.pointerIndices$1 |= Integer.MIN_VALUE;
        return this.storyblocksSearchApi$1.findVideoCategory(null, null, this);
    }
}
