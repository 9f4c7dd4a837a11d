/*
 * Keeps the suspended state of ProjectUpdateCollector.updateProject. Its fields hold the values
 * that call needs across a suspension, such as the project, the selected ids and the update
 * context. invokeSuspend resumes the work by storing the delivered result in item and calling
 * updateProject again with this object.
 */
package app.project;

import com.pelnodor.luma.domain.entity.Project;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Set;

public final class ProjectListViewModelContinuation extends ContinuationImpl {
    public Object item;
    public ProjectUpdateCollector model;
    public int label;
    public Project project;
    public ProjectViewModel updateContext;
    public Set selectedIds;
    public final ProjectUpdateCollector viewModel;

    public ProjectListViewModelContinuation(ProjectUpdateCollector collector, Continuation continuation) {
        super(continuation);
        this.viewModel = collector;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.item = res;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.updateProject(null, this);
    }
}
