package messages

import app.exportimport.ExportViewModel
import app.exportimport.SupportProjectUploadCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * Uploads the open project for support under [message] (HelpAndSettingsWindow's valid support code, StorylineCallback2
 * kind 3), as the project list's window does (ProjectListFragmentLambda 5: SupportProjectUploadCoroutine).
 */
@Suppress("FunctionName")
fun PostMessageJob(viewModel: ExportViewModel, message: String): suspend CoroutineScope.() -> Unit = {
    SupportProjectUploadCoroutine(viewModel, message, null).invoke(this)
}
