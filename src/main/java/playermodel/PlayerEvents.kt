package playermodel

import app.player4.ProjectAction

/*
 * Two more one-off events PlayerFragment.handleEvent reacts to (its events are app.player4.ProjectAction values, as the project list's observer, ProjectListFragmentLambda 8, also casts them):
 * InsertClipEvent inserts the gallery's selected clips (after the editor's insert state is reset), MarkerClickEvent
 * presses the marker button. Who sends them is not shown in the first commit.
 */
object InsertClipEvent : ProjectAction()

object MarkerClickEvent : ProjectAction()
