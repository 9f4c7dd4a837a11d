package app.project

/**
 * Project list fields that the Kotlin [ProjectViewModel] and its jobs set and read, which the
 * decompiled [ProjectListViewState] constructor lacks. A state holds them in its `extras`; the
 * Java copy and the Kotlin copy carry them over, and equals compares them.
 */
data class ProjectListExtras(
    val isDragging: Boolean = false,
    val isShowNoInternetAlert: Boolean = false,
    val isEditProjectVisible: Boolean = false,
    val wizardEnabled: Boolean = false,
    val isShowChangelogFromOtherReasons: Boolean = false,
    val isShowChangelogFromTheme: Boolean = false,
    val isShowChangelogFromSettings: Boolean = false,
    val metadataVisibility: Boolean = true,
    /** Ids of the projects whose thumbnail is still being made. */
    val isShowProgressContainer: Set<Long> = emptySet(),
    val isExportAllowed: Boolean = false,
    val isInitialLoadDone: Boolean = false,
    /** The filters are being synced with the stored shader codes (ProjectStateRefresher clears it). */
    val isSyncingFilters: Boolean = false,
) {
    companion object {
        @JvmField
        val DEFAULT = ProjectListExtras()

        /** [to] with the extras of [from] (the Java copy builds its result through the constructor). */
        @JvmStatic
        fun carry(from: ProjectListViewState, to: ProjectListViewState): ProjectListViewState {
            to.extras = from.extras
            return to
        }
    }
}

val ProjectListViewState.isDragging: Boolean get() = extras.isDragging
val ProjectListViewState.isShowNoInternetAlert: Boolean get() = extras.isShowNoInternetAlert
val ProjectListViewState.isEditProjectVisible: Boolean get() = extras.isEditProjectVisible
val ProjectListViewState.wizardEnabled: Boolean get() = extras.wizardEnabled
val ProjectListViewState.isShowChangelogFromOtherReasons: Boolean get() = extras.isShowChangelogFromOtherReasons
val ProjectListViewState.isShowChangelogFromTheme: Boolean get() = extras.isShowChangelogFromTheme
val ProjectListViewState.isShowChangelogFromSettings: Boolean get() = extras.isShowChangelogFromSettings
val ProjectListViewState.metadataVisibility: Boolean get() = extras.metadataVisibility
val ProjectListViewState.isShowProgressContainer: Set<Long> get() = extras.isShowProgressContainer
val ProjectListViewState.isExportAllowed: Boolean get() = extras.isExportAllowed
val ProjectListViewState.isInitialLoadDone: Boolean get() = extras.isInitialLoadDone
val ProjectListViewState.isSyncingFilters: Boolean get() = extras.isSyncingFilters
