/*
 * Exposes, through a singleton, one shared set of two fully qualified annotation names,
 * kotlin.internal.NoInfer and kotlin.internal.Exact, as a static field and through a getter.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class InferenceAnnotations {

    @NotNull
    public static final InferenceAnnotations INSTANCE = new InferenceAnnotations();

    @NotNull
    public static final Set<FqName> inferenceAnnotations = SetsKt.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"),
            new FqName("kotlin.internal.Exact")});

    @NotNull
    public final Set<FqName> getInferenceAnnotations() {
        return inferenceAnnotations;
    }
}
