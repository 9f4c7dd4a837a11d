package app.clip


/**
 * Named-argument copy of the Java state class [LastGarvaToTypes]: every parameter defaults to the
 * receiver's value, so `state.copy(field = value)` replaces only the fields named.
 */
fun LastGarvaToTypes.copy(
    videoGarvaToType: GarvaToType? = this.videoGarvaToType,
    imageGarvaToType: GarvaToType? = this.imageGarvaToType,
    audioGarvaToType: GarvaToType? = this.audioGarvaToType,
    titleGarvaToType: GarvaToType? = this.titleGarvaToType,
    titleGraphic: GarvaToType? = titleGarvaToType,
): LastGarvaToTypes = LastGarvaToTypes(
    videoGarvaToType,
    imageGarvaToType,
    audioGarvaToType,
    titleGraphic
)

val LastGarvaToTypes.titleGraphic: GarvaToType
    get() = titleGarvaToType
