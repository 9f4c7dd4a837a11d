package app.audio.filters2

import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import app.model.InfoMessage
import app.errors.AudioFilterRequest
import kotlinx.coroutines.launch

// 1. Обрабатывает результат загрузки пресетов аудио-фильтров и применяет их в состояние UI
internal class ApplyAudioFilterPresets(
    private val viewModel: AudioFiltersViewModel,
    private val filterClass: Class<*>
) : (Result<List<AudioFilter>>) -> Unit {

    /**
     * Failure posts a snackbar through a launched coroutine because invoke is not suspending;
     * success either shows an info message or hands marked presets on, never both.
     */
    override fun invoke(result: Result<List<AudioFilter>>) { if (result.isFailure) { // 1. Если загрузка пресетов завершилась с ошибкой
                                // A. Извлекаем ошибку
                                val error = result.exceptionOrNull()!!

                                // B. Извлекаем её сообщение (message) и, если оно null, берём fallback
                                val errorMessage =
                                    error.message ?: viewModel.resourceManager.resolve(R.string.error__cant_read_audio_filter_presets)

                                // C. Запускаем корутину
                                viewModel.coroutineScope.launch {
                                    // D. Эмитим уведомление
                                    viewModel.errorEmitter.emit(AudioFilterRequest(errorMessage))
                                }
                            } else { // 2. Если загрузка успешна — получаем список пресетов
                                // Safe here because the failure branch has already been taken;
                                // getOrThrow cannot throw on this path.
                                val presets = result.getOrThrow()

                                // An empty list leaves the filter list untouched and only sets
                                // infoMessage in the current view state.
                                if (presets.isEmpty()) { // 3. Если пресеты отсутствуют
                                    // A. Формируем инфо-сообщение
                                    val infoMsg = InfoMessage(
                                        null,
                                        viewModel.resourceManager.resolve(R.string.audio_filters__empty_audio_filter_presets_list)
                                    )
                                    // B. Обновляем состояние: показываем инфо-сообщение
                                    viewModel.setViewState(
                                        viewModel.getCurrentValue().copy(
                                            infoMessage = infoMsg
                                        )
                                    )
                                } else { // 4. Если пресеты найдены
                                    // A. Маппим каждый фильтр: отмечаем тот, чей класс совпадает с filterClass
                                    val mappedPresets = presets.map { preset ->
                                        preset.copy(isFilterExpanded = preset.javaClass == filterClass)
                                    }
                                    // B. Добавляем недостающие дефолтные аудио-фильтры
                                    viewModel.addMissingDefaultFilters(mappedPresets)
                                }
                            } }
}
