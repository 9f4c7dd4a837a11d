/*
 * Calls loadAllMediaInfos on the media fetcher and discards the result.
 */
package app.diagnostics

internal suspend fun LoadListJob(
    viewModel: EditorViewModel
) {
    viewModel.mediaFetcher.loadAllMediaInfos()
}
