package app.media3;

/**
 * Resumption state for deleteUserVideoFilter on the presets repository.
 */
public final class LoadIndexContinuationX extends hl.c_2 {
    public PresetsRepositoryImpl receiver;
    public Object result;
    public int label;
    public final PresetsRepositoryImpl owner;

    public LoadIndexContinuationX(PresetsRepositoryImpl presetsRepositoryImpl, fl.d_2 continuation) {
        super(continuation);
        this.owner = presetsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        // The zero argument is ignored on resume; the callee reads its state here.
        return this.owner.deleteUserVideoFilter(0, this);
    }
}
