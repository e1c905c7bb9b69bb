/*
 * Holds everything needed to turn protobuf metadata into declarations for one containing
 * declaration: shared components, a name resolver, a type table, version requirements, the
 * metadata version and an optional container source. The constructor builds its own
 * TypeDeserializer and MemberDeserializer and hands this context to both, so the context is fully
 * usable once construction ends. createChildContext makes a context for a nested declaration that
 * keeps the parent's components and container source and passes the parent's type deserializer in
 * as the parent. createChildContextDefault fills the arguments a caller leaves out from the parent
 * context, chosen by a bitmask.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeserializationContext {

    @NotNull
    public final DeserializationComponents components;
    @NotNull
    public final NameResolver nameResolver;
    @NotNull
    public final DeclarationDescriptor containingDeclaration;
    @NotNull
    public final TypeTable typeTable;
    @NotNull
    public final VersionRequirementTable versionRequirementTable;
    @NotNull
    public final MetadataVersion metadataVersion;
    @Nullable
    public final DeserializedContainerSource containerSource;

    @NotNull
    public final TypeDeserializer typeDeserializer;
    @NotNull
    public final MemberDeserializer memberDeserializer;


    public DeserializationContext(
            @NotNull DeserializationComponents components,
            @NotNull NameResolver nameResolver,
            @NotNull DeclarationDescriptor containingDeclaration,
            @NotNull TypeTable typeTable,
            @NotNull VersionRequirementTable versionRequirementTable,
            @NotNull MetadataVersion metadataVersion,
            @Nullable DeserializedContainerSource containerSource,
            @Nullable TypeDeserializer parentTypeDeserializer,
            @NotNull List<ProtoBuf.TypeParameter> typeParameterProtos
    ) {
        // Each check throws when its argument is null. containerSource and parentTypeDeserializer
        // are allowed to be null and are not checked.
        Intrinsics.checkNotNullParameter(components, "components");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        Intrinsics.checkNotNullParameter(typeParameterProtos, "typeParameters");
        this.components = components;
        this.nameResolver = nameResolver;
        this.containingDeclaration = containingDeclaration;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.metadataVersion = metadataVersion;
        this.containerSource = containerSource;

        // For a containing declaration named Foo, this gives: Deserializer for "Foo".
        String debugName = "Deserializer for \"" + containingDeclaration.getName() + "\"";
        String containerSourcePresentableString = null;
        // The fallback text is used both when there is no container source and when the source
        // returns no presentable string.
        if (containerSource != null) {
            containerSourcePresentableString = containerSource.getPresentableString();
        }
        if (containerSourcePresentableString == null) {
            containerSourcePresentableString = "[container not found]";
        }

        // The TypeDeserializer receives this context before memberDeserializer is assigned, so
        // during that call the field is still null.
        this.typeDeserializer = new TypeDeserializer(this, parentTypeDeserializer, typeParameterProtos, debugName, containerSourcePresentableString, false, 32, null);
        // Created last, so when it is built this context already holds its type deserializer.
        this.memberDeserializer = new MemberDeserializer(this);
    }

    @NotNull
    public final DeserializationComponents getComponents() {
        return components;
    }

    @NotNull
    public final NameResolver getNameResolver() {
        return nameResolver;
    }

    @NotNull
    public final DeclarationDescriptor getContainingDeclaration() {
        return containingDeclaration;
    }

    @Nullable
    public final DeserializedContainerSource getContainerSource() {
        return containerSource;
    }

    @NotNull
    public final TypeTable getTypeTable() {
        return typeTable;
    }

    @NotNull
    public final ModuleDescriptor getModuleDescriptor() {
        // The module is read from the shared components each time rather than stored in this
        // context.
        return components.getModule();
    }

    @NotNull
    public final TypeDeserializer getTypeDeserializer() {
        return typeDeserializer;
    }

    @NotNull
    public final MemberDeserializer getMemberDeserializer() {
        return memberDeserializer;
    }

    @NotNull
    public final VersionRequirementTable getVersionRequirementTable() {
        return versionRequirementTable;
    }

    /**
     * Returns a new context for the given descriptor. It keeps this context's components and
     * container source and makes this context's typeDeserializer the parent of the new one. When
     * the given metadata version is not compatible, the new context keeps this context's version
     * requirement table instead of the one passed in.
     */
    @NotNull
    public final DeserializationContext createChildContext(
            @NotNull DeclarationDescriptor descriptor,
            @NotNull List<ProtoBuf.TypeParameter> typeParameterProtos,
            @NotNull NameResolver nameResolver,
            @NotNull TypeTable typeTable,
            @NotNull VersionRequirementTable versionRequirementTable,
            @NotNull MetadataVersion metadataVersion
    ) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(typeParameterProtos, "typeParameterProtos");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        // An incompatible metadata version keeps the parent's version requirement table
        return new DeserializationContext(this.components, nameResolver, descriptor, typeTable, !MetadataVersionUtil.isCompatible(metadataVersion) ? this.versionRequirementTable : versionRequirementTable, metadataVersion, this.containerSource, this.typeDeserializer, typeParameterProtos);
    }


    /**
     * Each set bit in mask swaps one argument for the parent's value: 4 for the name resolver, 8
     * for the type table, 16 for the version requirement table and 32 for the metadata version.
     * Other bits are not checked, so descriptor and typeParameterProtos are always used as given,
     * and defaultImpl is ignored. For example, mask 12 (4 + 8) keeps the parent's resolver and
     * type table but uses the passed version table and metadata version.
     */
    public static DeserializationContext createChildContextDefault(DeserializationContext context, DeclarationDescriptor descriptor, List typeParameterProtos, NameResolver nameResolver, TypeTable typeTable, VersionRequirementTable versionRequirementTable, MetadataVersion metadataVersion, int mask, Object defaultImpl) {
        if ((mask & 4) != 0) {
            nameResolver = context.nameResolver;
        }
        if ((mask & 8) != 0) {
            typeTable = context.typeTable;
        }
        if ((mask & 16) != 0) {
            versionRequirementTable = context.versionRequirementTable;
        }
        if ((mask & 32) != 0) {
            metadataVersion = context.metadataVersion;
        }
        return context.createChildContext(descriptor, typeParameterProtos, nameResolver, typeTable, versionRequirementTable, metadataVersion);
    }
}
