/*
 * Keeps ProjectExchanger.exportProject's project, source, destination, settings and overwrite flag
 * across suspensions.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.Project;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProjectSaveContinuation2 extends ContinuationImpl {
    public final ProjectExchanger exchanger;
    public Object destination;
    public int label;
    public boolean overwrite;
    public Project project;
    public ProjectExchanger savedExchanger;
    public Object settings;
    public Object source;
    public Object result;

    public ProjectSaveContinuation2(ProjectExchanger projectExchanger, Continuation continuation) {
        super(continuation);
        this.exchanger = projectExchanger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, exportProject resumes from these fields and ignores the nulls and
        // false values passed in the call below.
        this.label |= Integer.MIN_VALUE;
        return this.exchanger.exportProject(null, null, false, false, null, this);
    }
}
