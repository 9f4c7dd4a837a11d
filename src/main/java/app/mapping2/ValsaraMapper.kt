package app.mapping2

/**
 * Maps the stock library's items to the app's Valsara models (app.media3.ViewModelFactory case 0
 * hands it to the storyblocks repository). No mapping is called yet by the code in the build.
 */
class ValsaraMapper
