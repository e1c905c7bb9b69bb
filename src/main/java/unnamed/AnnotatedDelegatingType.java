package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AnnotatedDelegatingType extends DelegatingTypeModel {
    @NotNull
    public final TypeAnnotations annotations;

    public AnnotatedDelegatingType(@NotNull SimpleTypeModel delegate, @NotNull TypeAnnotations annotations) {
        super(delegate);
        ViewUtils.checkParameterNotNull(delegate, "delegate");
        ViewUtils.checkParameterNotNull(annotations, "annotations");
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
        ViewUtils.checkParameterNotNull(delegate, "delegate");
        return new AnnotatedDelegatingType(delegate, getAnnotations());
    }
}
