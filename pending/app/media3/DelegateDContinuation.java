package app.media3;

/**
 * Resumption state for findCustomLutByFileName; label and result are read back by that method.
 */
public final class DelegateDContinuation extends hl.c_2 {
    public Object result;
    public int label;
    public final LutCache owner;

    public DelegateDContinuation(LutCache lutCache, fl.d_2 continuation) {
        super(continuation);
        this.owner = lutCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.findCustomLutByFileName(null, this);
    }
}
