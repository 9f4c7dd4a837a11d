package com.google.android.gms.internal.measurement;

import evaluation.EvaluationScope;
import java.util.List;

/** Stand-in for a function value of the measurement evaluator: a(scope, arguments) calls it. */
public abstract class h_2 implements n_2 {
    public abstract n_2 a(EvaluationScope scope, List<n_2> arguments);
}
