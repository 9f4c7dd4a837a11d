/*
 * Reports progress for a job made of several items. Each call adds the current item's progress to
 * a base amount, stores the sum in a shared LongRef and passes it, with a total and a name, to an
 * optional listener. With caseIndex 0 the payload is a File and its name is used; any other
 * caseIndex uses the payload itself as the name string.
 */
package app.media3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.Unit;

import java.io.File;

public final class ProgressUpdater extends Lambda implements Function1 {

    /**
     * Holds the amount finished before the current item; it is read on every call and never
     * written here.
     */
    public final LongRef base;

    public final Function3 listener;

    /**
     * Passed to the listener as its second argument, the total.
     */
    public final long offset;

    public final Object payload;

    /**
     * Receives base plus progress, so other code sharing this LongRef sees the running total.
     */
    public final LongRef target;

    public final int caseIndex;

    public ProgressUpdater(LongRef target, LongRef base, Function3 listener, long offset, Object payload, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.target = target;
        this.base = base;
        this.listener = listener;
        this.offset = offset;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The argument must be a Number. Both branches delegate to updateProgress, which
                // does the case-specific work.
                this.updateProgress(((Number)obj).longValue());
                return Unit.INSTANCE;
            default:
                this.updateProgress(((Number)obj).longValue());
                return Unit.INSTANCE;
        }
    }

    // Stores the already finished amount plus the given progress and reports it with the total and the item name
    public final void updateProgress(long progress) {
        switch (this.caseIndex) {
            case 0: {
                LongRef target = this.target;
                LongRef base = this.base;
                Function3 listener = this.listener;
                Object file = this.payload;
                long total = this.offset;
                // For example, base 3000 and progress 250 store and report 3250. The value is
                // stored even when there is no listener.
                long current = target.element = base.element + progress;
                if(listener != null) {
                    String name = ((File)file).getName();
                    // A null file name is reported as "".
                    listener.invoke(current, total, name == null ? "" : name);
                }
                return;
            }
            default: {
                LongRef target = this.target;
                LongRef base = this.base;
                Function3 listener = this.listener;
                long current = target.element = base.element + progress;
                if(listener != null) {
                    // Here the payload must be a String, or the cast throws.
                    listener.invoke(current, this.offset, (String) this.payload);
                }
            }
        }
    }
}
