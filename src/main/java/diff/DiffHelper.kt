package diff

/**
 * The helper GalleryAdapter is given and keeps (its diffHelper field); no code calls a member of it,
 * so it holds nothing.
 */
class DiffHelper
