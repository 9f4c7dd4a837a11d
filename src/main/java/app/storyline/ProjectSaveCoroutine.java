/*
 * Returns a received Project after copying the track list of a captured project into it and
 * refreshing it. create keeps the incoming project in value. invokeSuspend replaces that project's
 * track list, rebuilds its list through the project operation manager, then normalizes track
 * levels through the track operation manager. The incoming project is changed in place and
 * returned; the captured project is only read.
 */
package app.storyline;

import app.media2.ListFactory;
import app.timeline2.TrackEditor2;
import com.pelnodor.luma.domain.entity.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProjectSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final
	Project project;
	/**
	 * Set only by create, and read by invokeSuspend as the project to update.
	 */
	public Object value;
	public final
	StoryLineViewModel viewModel;

	public
	ProjectSaveCoroutine( Project project, StoryLineViewModel viewModel, Continuation continuation ) {
		super ( 2, continuation );
		this.project = project;
		this.viewModel = viewModel;
	}

	@Override
	public final
	Continuation create( Object obj, Continuation continuation ) {
		ProjectSaveCoroutine
		coroutine = new ProjectSaveCoroutine( this.project, this.viewModel, continuation );
		coroutine.value = obj;

		return coroutine;
	}

	@Override
	public final

	Object invoke( Object obj1, Object obj2 ) {
		// The first argument must be a Project, because invokeSuspend casts value back to Project.
		return ( ( ProjectSaveCoroutine )create( ( Project )obj1, ( Continuation )obj2 ) ).invokeSuspend( Unit.INSTANCE );
	}

	@Override
	public final
	Object invokeSuspend( Object obj1 )
	{
		final CoroutineSingletons

		coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure( obj1 );
		Project project = ( Project )this.value;
		// The track list must be copied first, so that the refresh and normalization below act on
		// the new tracks.
		project.setTrackList( this.project.getTrackList() );
		StoryLineViewModel viewModel = this.viewModel;
		ListFactory.refreshList( viewModel.projectOperationManager, project );
		( ( TrackEditor2 )viewModel.trackOperationManager ).normalizeTrackLevels( project );
		return project;
	}
}
