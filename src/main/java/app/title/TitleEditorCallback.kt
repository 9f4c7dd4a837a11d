package app.title

/**
 * Callback of the title editor's pipette requests (GarvaToFragment, kind 5). Behaviour not shown by any
 * caller: nothing reads a result, so it does nothing.
 */
class TitleEditorCallback(
    private val viewModel: TitleEditorViewModel,
    private val kind: Int,
) : (app.settings.PipetteEvent) -> Unit {
    override fun invoke(request: app.settings.PipetteEvent) = Unit
}
