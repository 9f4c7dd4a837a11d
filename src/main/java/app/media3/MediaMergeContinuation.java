/*
 * Continuation for LumaProjectRepo.consolidateProject. Here the resumed value goes into the Object
 * field stateBits, and the int flags live in stateBits2. invokeSuspend sets the top bit of
 * stateBits2 and re-enters consolidateProject with null, false, null and itself.
 */
package app.media3;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaMergeContinuation extends ContinuationImpl {
    public Object stateBits;
    public int stateBits2;
    public LumaProjectRepo owner;
    public Object resultA;
    public Object resultB;
    public Object resultC;
    public Object resultD;
    public Object cursor;
    public Object firstItem;
    public Object pendingItem;
    public Object secondItem;
    public Object thirdItem;
    public Object fourthItem;
    public String currentName;
    public List mediaList;
    public Iterator itemIterator;
    public List itemList;
    public boolean isMerged;
    /**
     * The final instance that gets re-entered, set only in the constructor and separate from the
     * mutable owner field.
     */
    public final LumaProjectRepo repo;

    public MediaMergeContinuation(LumaProjectRepo repo, Continuation continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.stateBits = obj;
        this.stateBits2 |= Integer.MIN_VALUE;
        return repo.consolidateProject(null, false, null, this);
    }
}
