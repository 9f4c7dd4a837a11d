/*
 * Type-7 playback action; the tracker handles it through the 1 ms change filter.
 */
package app.flow;

public final class ResumeAction extends PlaybackAction {
	public static final ResumeAction INSTANCE = new ResumeAction();

	public ResumeAction() {
		super(7);
	}
}
