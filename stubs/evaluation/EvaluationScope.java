package evaluation;

/** Stand-in for the measurement SDK's expression evaluator scope (obfuscated in the library). */
public class EvaluationScope {
}
