package app.media3;

/**
 * Resumption state for getStoryblocksForContent on the Storyblocks repository.
 */
public final class ViewStateContinuationT extends hl.c_2 {
    public StoryblocksRepository receiver;
    public Object result;
    public int label;
    public final StoryblocksRepository owner;

    public ViewStateContinuationT(StoryblocksRepository storyblocksRepository, fl.d_2 continuation) {
        super(continuation);
        this.owner = storyblocksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        // The null argument is ignored on resume; the callee continues from this label.
        return this.owner.getStoryblocksForContent(null, this);
    }
}
