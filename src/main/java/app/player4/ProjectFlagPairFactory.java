/*
 * Shared three-argument function that returns a Pair of its first argument and its second as a
 * boolean; the third argument is ignored.
 */
package app.player4;

import kotlin.Pair;
import com.pelnodor.luma.domain.entity.Project;
import kotlin.jvm.functions.Function3;
import jvm.LambdaBase3;

// Pairs a project with a boolean flag.
public final class ProjectFlagPairFactory extends LambdaBase3 implements Function3 {
    public static final ProjectFlagPairFactory INSTANCE = new ProjectFlagPairFactory();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Project project = (Project) obj;
        // Unboxing throws NullPointerException for a null flag.
        boolean z = (Boolean) obj2;
        return new Pair(project, Boolean.valueOf(z));
    }
}
