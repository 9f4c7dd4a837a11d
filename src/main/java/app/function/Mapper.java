package app.function;

/**
 * Single-method mapping contract that takes an untyped input and returns an untyped output.
 */
public interface Mapper {
    /**
     * Применяет mapping
     *
     * @param input Входные данные для преобразования
     * @return Преобразованные данные
     */
    default Object apply(Object input) {
        return map(input);
    }

    /**
     * The same mapping under the name that the distortion and ducking mappers implement and that
     * CallbackAdapter calls. An implementer overrides one of the two.
     */
    default Object map(Object input) {
        return apply(input);
    }
}
