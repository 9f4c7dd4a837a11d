package app.audio.filters2

import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.flow.FlowCollector

/**
 * Обработчик потока проекта.
 * <p>
 * Вызывается, когда в {@link ProjectInteractor#getProjectFlow()} появляется новая версия
 * {@link Project}. Делает глубокую копию проекта, извлекает выбранный клип и задаёт
 * частоту кадров. Если клип выбран — формирует список аудиофильтров
 * ({@link AudioFilterSettingsModel}), применяет настройки клипа
 * ({@link AudioAssetHelper#applyAudioFilterSettings}), присваивает проект в состояние ViewModel,
 * обновляет ключевые кадры ({@code updateKeyframes}) и, если экран видим
 * ({@code isResumed == true}), инициализирует аудиофильтры ({@code initAudioFilters}).
 * Если клип не выбран — устанавливает {@code shouldBackFromGarvaTo = true}.
 *
 * @see AudioFiltersViewModel
 * @see AudioFilterSettingsModel
 * @see AudioAssetHelper
 */
internal class ProjectCollector(private val viewModel: AudioFiltersViewModel) : FlowCollector<Project?> {

    /**
     * A null project is ignored entirely: no state change and no frame rate update.
     */
    override suspend fun emit(value: Project?) {
        if (value != null) {
            // Делаем глубокую копию проекта
            val projectDeepCopy = value.deepCopy()

            // Получаем выбранный редактируемый клип (или null)
            val selectedClip = projectDeepCopy.selectedEdiatableClip

            // The frame rate is set before the clip check, so it is updated even when the editor
            // is about to be left.
            viewModel.audioAssetHelper.setFrameRate(projectDeepCopy.frameRateType.frameRate)

            // Without a selected clip the stored project is not replaced; only the back flag is
            // raised.
            if (selectedClip == null) { // Клип не выбран — выходим из редактора клипа
                // State is read and copied at call time, so a concurrent setViewState between read
                // and write may be overwritten.
                viewModel.setViewState(
                    viewModel.getCurrentValue().copy(
                        shouldBackFromGarvaTo = true
                    )
                )
            } else {
                // Готовим список моделей аудиофильтров
                val candidates = viewModel.settingsRowsFor(selectedClip)

                // Накладываем настройки клипа на модели
                val modelsWithAppliedState =
                    viewModel.audioAssetHelper.applyAudioFilterSettings(selectedClip, candidates)

                // Обновляем UI-состояние: проект, выбранный клип, сбрасываем флаг выхода из редактора,
                // заменяем список фильтров
                viewModel.setViewState(
                    viewModel.getCurrentValue().copy(
                        project = projectDeepCopy,
                        selectedClip = selectedClip,
                        shouldBackFromGarvaTo = false,
                        audioFilterSettingsModelList = modelsWithAppliedState,
                    )
                )

                // Обновляем ключевые кадры
                viewModel.updateKeyframes()

                // Если экран активен — инициализируем аудио фильтры
                if (viewModel.getCurrentValue().isResumed) {
                    // Runs only after the new state is set and keyframes are updated, so filters
                    // initialise against the fresh project.
                    viewModel.initAudioFilters()
                }
            }
        }
    }
}
