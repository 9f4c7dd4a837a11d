/*
 * Keeps the suspended state of ArchiveMapper.importProject between suspensions and, when resumed,
 * passes itself back into that method so it can continue.
 */
package app.mapping2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class ProjectImportContinuation2 extends ContinuationImpl {
  public final ArchiveMapper owner;
  public ProjectImportContinuation2(ArchiveMapper importer, Continuation p1) {super(p1); owner = importer;}

  public Object stateB;
  public Object stateA;
  public Serializable payload;
  public float progressRatio;
  public String label;
  /**
   * A Kotlin ObjectRef is a mutable box that lets a captured local be reassigned and still be seen
   * after resumption.
   */
  public ObjectRef cursor;

  public Object result;
  public int coroutineState;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // flag the state so the owner resumes instead of starting anew
    coroutineState |= Integer.MIN_VALUE;
    return owner.importProject(null, 0.0F, (String)null, this);
  }
}
