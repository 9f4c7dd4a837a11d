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
    Object apply(Object input);
}
