/*
 * Sorts a list of projects by a chosen field and direction, then keeps the ones that match a
 * search query, as a five-argument suspend lambda whose last argument is the continuation. Each
 * invoke copies the four inputs into a fresh instance and runs invokeSuspend at once, and that run
 * never suspends. The result pairs the filtered list, still in sorted order, with a flag telling
 * whether the query differs from the one the view model held before. The new query is then stored
 * in the view model.
 */
package app.project;

import com.pelnodor.luma.domain.entity.Project;

import app.filters.animation.CommonUtils;
import app.luma.sorting.EntityComparator;
import app.playback2.ProjectMaintenanceUseCase;
import app.presentation.StringResolver;
import app.project.sorting.ProjectSortType;
import app.project.sorting.SortDirection;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import collections.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.List;

public final class AudioFiltersFragment extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * Inputs are copied in by invoke and read only once, at the start of invokeSuspend.
     */
    public List projects;
    public int fieldIndex;
    public int orderIndex;
    public String query;
    /**
     * Shared by every copy made in invoke; its searchQuery is read and then overwritten on each
     * run.
     */
    public final ProjectViewModel viewModel;

    public AudioFiltersFragment(ProjectViewModel projectViewModel, Continuation continuation) {
        super(5, continuation);
        this.viewModel = projectViewModel;
    }

    @Override
    public final Object invoke(Object list, Object fieldIdx, Object orderIdx, Object query, Object continuation) {
        // Each call builds its own instance, so separate runs never share the input fields.
        AudioFiltersFragment fragment = new AudioFiltersFragment(viewModel, (Continuation) continuation);
        fragment.projects = (List) list;
        // The indices arrive boxed as Number and are unboxed here, so a null or non-Number
        // argument throws.
        fragment.fieldIndex = ((Number) fieldIdx).intValue();
        fragment.orderIndex = ((Number) orderIdx).intValue();
        fragment.query = (String) query;
        return fragment.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        List projects = this.projects;
        int fieldIdx = this.fieldIndex;
        int orderIdx = this.orderIndex;
        String query = this.query;

        SortDirection direction;
        // An index outside the enum's range, such as -1, throws inside values()[...] and is
        // caught, so a bad index falls back to Ascending; the sort type falls back to Title the
        // same way.
        try { direction = SortDirection.values()[orderIdx]; } catch (Throwable e) { direction = SortDirection.Ascending; }

        ProjectSortType sortType;
        try { sortType = ProjectSortType.values()[fieldIdx]; } catch (Throwable e) { sortType = ProjectSortType.Title; }

        Iterable sortedList;
        // For Notes, CreatedDate, ModifiedDate and Duration, Ascending uses ProjectSortComparator
        // keys 0–3. Descending uses keys 4–9, which compare name, color tag id, notes, created,
        // modified and duration with the arguments swapped, so the order is reversed without a
        // separate step.
        switch (direction) {
            case Ascending:
                switch (sortType) {
                    case Title: sortedList = ListUtils.sortedWith(projects, new EntityComparator(28)); break;
                    case Color: sortedList = ListUtils.sortedWith(projects, new EntityComparator(29)); break;
                    case Notes: sortedList = ListUtils.sortedWith(projects, new ProjectSortComparator(0)); break;
                    case CreatedDate: sortedList = ListUtils.sortedWith(projects, new ProjectSortComparator(1)); break;
                    case ModifiedDate: sortedList = ListUtils.sortedWith(projects, new ProjectSortComparator(2)); break;
                    case Duration: sortedList = ListUtils.sortedWith(projects, new ProjectSortComparator(3)); break;
                    default: throw new kotlin.NoWhenBranchMatchedException();
                }
                break;
            case Descending:
                switch (sortType) {
                    case Title: sortedList = ListUtils.sortedWith(projects, new ProjectSortComparator(4)); break;
                    case Color: sortedList = ListUtils.sortedWith(projects, new ProjectSortComparator(5)); break;
                    case Notes: sortedList = ListUtils.sortedWith(projects, new ProjectSortComparator(6)); break;
                    case CreatedDate: sortedList = ListUtils.sortedWith(projects, new ProjectSortComparator(7)); break;
                    case ModifiedDate: sortedList = ListUtils.sortedWith(projects, new ProjectSortComparator(8)); break;
                    case Duration: sortedList = ListUtils.sortedWith(projects, new ProjectSortComparator(9)); break;
                    default: throw new kotlin.NoWhenBranchMatchedException();
                }
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        ProjectViewModel vm = this.viewModel;
        // The flag is computed before the overwrite: a stored "car" and a new "cars" give true,
        // and the same query twice gives false.
        boolean changed = !Intrinsics.areEqual(vm.searchQuery, query);
        vm.searchQuery = query;

        ProjectMaintenanceUseCase maintenanceInteractor = vm.newProjectInteractor;
        maintenanceInteractor.getClass();
        // Rejects a null query before any project is matched.
        Intrinsics.checkNotNullParameter(query, "searchQuery");

        ArrayList matchedProjects = new ArrayList();
        for (Object project : sortedList) {
            Project proj = (Project) project;
            // The aspect ratio's localized short name is looked up for every project, even when
            // the query is empty, because the fallback match below needs it.
            int aspectResId = proj.getAspectRatioType().getShortNameRes();
            String aspectName = ((StringResolver) maintenanceInteractor.resourceManager).getString(aspectResId);

            // An empty query matches every project. Otherwise each check is a case-insensitive
            // substring test on the name, the notes, then the String.valueOf text of the frame
            // rate.
            boolean match = Intrinsics.areEqual(query, "")
                    || StringsKt.contains(proj.getName(), query, true)
                    || StringsKt.contains(proj.getNotes(), query, true)
                    || StringsKt.contains(String.valueOf(proj.getFrameRateType().getFrameRate()), query, true);
            if (!match) {
                // Only when those fail are the Kotlin simple class names of the aspect ratio and
                // color tag tried, along with the localized aspect name; a null simple name counts
                // as no match.
                String aspectClassName = Reflection.getOrCreateKotlinClass(proj.getAspectRatioType().getClass()).getSimpleName();
                match = (aspectClassName != null && StringsKt.contains(aspectClassName, query, true))
                        || StringsKt.contains(aspectName, query, true);
                if (!match) {
                    String colorClassName = Reflection.getOrCreateKotlinClass(proj.getColorTag().getClass()).getSimpleName();
                    match = colorClassName != null && StringsKt.contains(colorClassName, query, true);
                }
            }

            // Matches are appended in sorted order, so the filtered list keeps the chosen sort.
            if (match) {
                matchedProjects.add(project);
            }
        }
        return new Pair(matchedProjects, changed);
    }
}
