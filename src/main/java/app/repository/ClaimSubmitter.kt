package app.repository

/**
 * The title styles repository under the name the component factories give it (continuation.ModelFactory hands it to
 * TitleAssetsManager as its TitleStylesRepository, importing.ViewSettingsFactory to MediaImporter as its
 * StylesRepository): app.media3.TitleStyleRepository.
 */
interface ClaimSubmitter : TitleStylesRepository, StylesRepository
