/*
 * Holds the suspended state of ArchiveMapper.buildKeyFrames. Its fields keep the locals needed
 * across a suspension, and invokeSuspend re-enters that method with this object once a result
 * arrives.
 */
package app.mapping2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;
import app.settings.FlowSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class KeyFrameBuildContinuation extends ContinuationImpl {
  public final ArchiveMapper owner;
  public KeyFrameBuildContinuation(ArchiveMapper importer, Continuation p1) {super(p1); owner = importer;}

  public ArchiveMapper builder;
  public HashMap cache;
  public FlowSource source;
  public Iterator iterator;
  public List segments;
  public Function5 keyFrameList;
  public long endMs;
  public long stepMs;
  public long startMs;
  public Object result;
  public int coroutineState;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // flag the state so the owner resumes instead of starting anew
    coroutineState |= Integer.MIN_VALUE;
    return owner.buildKeyFrames(null, 0L, 0L, 0L, (String)null, null, this);
  }
}
