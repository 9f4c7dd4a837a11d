package com.pelnodor.luma.service

import app.importing.PresetsImportResult

// The names under which ImportService reads the lists of an import's presets.

/** The user's motion effect (frame fit) presets the import added. */
val PresetsImportResult.motionEffectPresetIds: List<*> get() = userFrameFits

val PresetsImportResult.videoEffectPresetIds: List<*> get() = userVideoFilters

val PresetsImportResult.audioEffectPresetIds: List<*> get() = userAudioFilters

/** The LUT files the import added. */
val PresetsImportResult.lutIds: List<*> get() = lutFilterUris

val PresetsImportResult.titlePresetIds: List<*> get() = titleUris

val PresetsImportResult.importedTitleStylePresets: List<*> get() = titleStylesUris
