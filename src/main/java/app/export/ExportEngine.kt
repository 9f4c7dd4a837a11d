package app.export

import app.media3.ExportComposition

/** The export composition as the module providers hand it out (sync.ModuleProvider 18). */
interface ExportEngine : ExportComposition
