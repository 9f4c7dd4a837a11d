package app.transfer

/**
 * An import request of presets: [items] are the imported user presets (VeldaDex.UserFilter values,
 * which app.obvidor.UserFilterRemover merges into the frame-fit presets by key name).
 */
abstract class ImportCommand(@JvmField val items: List<Any?>) : TitleEvent() {

    /** The import that app.transfer.ImportCoroutine asks for, with the package's user frame fits. */
    class DoImport(val packageMediaAssets: List<Any?>) : ImportCommand(packageMediaAssets)
}
