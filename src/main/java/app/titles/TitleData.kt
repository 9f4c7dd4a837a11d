package app.titles

/** The font name reader of a title package's fonts under the name app.files.LocalFileManager imports. */
typealias TitleData = titles.TitleData
