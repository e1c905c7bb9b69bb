package unnamed;

import java.util.List;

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
        ViewUtils.checkParameter(components, "components");
        ViewUtils.checkParameter(nameResolver, "nameResolver");
        ViewUtils.checkParameter(containingDeclaration, "containingDeclaration");
        ViewUtils.checkParameter(typeTable, "typeTable");
        ViewUtils.checkParameter(versionRequirementTable, "versionRequirementTable");
        ViewUtils.checkParameter(metadataVersion, "metadataVersion");
        ViewUtils.checkParameter(typeParameterProtos, "typeParameters");
        this.components = components;
        this.nameResolver = nameResolver;
        this.containingDeclaration = containingDeclaration;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.metadataVersion = metadataVersion;
        this.containerSource = containerSource;

        String s = "Deserializer for \"" + containingDeclaration.getName() + "\"";
        String containerSourcePresentableString = null;
        if (containerSource != null) {
            containerSourcePresentableString = containerSource.getPresentableString();
        }
        if (containerSourcePresentableString == null) {
            containerSourcePresentableString = "[container not found]";
        }

        this.typeDeserializer = new TypeDeserializer(this, parentTypeDeserializer, typeParameterProtos, s, containerSourcePresentableString, false, 32, null);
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

    @NotNull
    public final DeserializationContext createChildContext(
            @NotNull DeclarationDescriptor descriptor,
            @NotNull List<ProtoBuf.TypeParameter> typeParameterProtos,
            @NotNull NameResolver nameResolver,
            @NotNull TypeTable typeTable,
            @NotNull VersionRequirementTable zo,
            @NotNull MetadataVersion ro
    ) {
        ViewUtils.checkParameter(descriptor, "descriptor");
        ViewUtils.checkParameter(typeParameterProtos, "typeParameterProtos");
        ViewUtils.checkParameter(nameResolver, "nameResolver");
        ViewUtils.checkParameter(typeTable, "typeTable");
        ViewUtils.checkParameter(zo, "versionRequirementTable");
        ViewUtils.checkParameter(ro, "metadataVersion");
        // An incompatible metadata version keeps the parent's version requirement table
        DeserializationContext childContext = new DeserializationContext(this.components, nameResolver, descriptor, typeTable, !MetadataVersionUtil.isCompatible(ro) ? this.versionRequirementTable : zo, ro, this.containerSource, this.typeDeserializer, typeParameterProtos);
        return childContext;
    }


    public static DeserializationContext createChildContextDefault(DeserializationContext type, DeclarationDescriptor descriptor, List typeParameterProtos, NameResolver nameResolver, TypeTable typeTable, VersionRequirementTable versionRequirementTable, MetadataVersion ro, int i, Object defaultImpl) {
        if ((i & 4) != 0) {
            nameResolver = type.nameResolver;
        }
        if ((i & 8) != 0) {
            typeTable = type.typeTable;
        }
        if ((i & 16) != 0) {
            versionRequirementTable = type.versionRequirementTable;
        }
        if ((i & 32) != 0) {
            ro = type.metadataVersion;
        }
        return type.createChildContext(descriptor, typeParameterProtos, nameResolver, typeTable, versionRequirementTable, ro);
    }
}
