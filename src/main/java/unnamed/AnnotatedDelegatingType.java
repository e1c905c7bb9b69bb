/*
 * Wraps a simple type model with a fixed set of type annotations: the delegate supplies the rest
 * of the type, and getAnnotations returns the stored set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AnnotatedDelegatingType extends DelegatingTypeModel {
    @NotNull
    public final TypeAnnotations annotations;

    public AnnotatedDelegatingType(@NotNull SimpleTypeModel delegate, @NotNull TypeAnnotations annotations) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        this.annotations = annotations;
    }

    @Override
    @NotNull
    public TypeAnnotations getAnnotations() {
        return this.annotations;
    }

    @Override
    @NotNull
    public AnnotatedDelegatingType replaceDelegate(@NotNull SimpleTypeModel delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        // Returns a new wrapper rather than changing this one, and carries the same annotations
        // over to the new delegate.
        return new AnnotatedDelegatingType(delegate, getAnnotations());
    }
}
