package projects

/** ProjectListViewModel's state as TitlePreviewFragment names it. */
typealias ProjectListState = app.projects2.ViewState
