package serialization

/** The title attributes name the optional-field marker [annotations.Nullable] AssetBounds. */
typealias AssetBounds = annotations.Nullable
