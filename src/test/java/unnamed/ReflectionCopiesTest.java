/*
 * Checks child deserialization contexts and the error constant value against one parent context
 * built in the fields. Each child comes from DeserializationContext.createChildContextDefault. Its
 * int mask and nullable arguments decide whether the child reuses the parent's name resolver, type
 * table, requirement table and metadata version, or takes the ones passed in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Collections;

import org.junit.Test;

/** The kotlin-reflect copies: child deserialization contexts and the error constant value. */
public class ReflectionCopiesTest {
    /**
     * Empty anonymous implementations are enough, because the tests only compare these objects by
     * identity with what the children hand back.
     */
    private final ModuleDescriptor module = new ModuleDescriptor() {
    };
    private final NameResolver names = new NameResolver() {
    };
    private final TypeTable types = new TypeTable();
    private final VersionRequirementTable requirements = new VersionRequirementTable(Collections.emptyList());
    /**
     * The parent every child derives from presents as "Outer" with container "Outer.class", which
     * is where the child's type deserializer gets those strings.
     */
    private final DeserializationContext parent = new DeserializationContext(new DeserializationComponents(module),
            names, () -> "Outer", types, requirements, new MetadataVersion(1, 4), () -> "Outer.class", null,
            Collections.emptyList());
    private final DeclarationDescriptor member = () -> "member";

    @Test
    public void childContextKeepsTheParentsTablesWhereTheMaskSays() {
        // With those four mask bits set and the matching table and version arguments null, the
        // child shares every table and the metadata version with the parent by identity.
        DeserializationContext child = DeserializationContext.createChildContextDefault(parent, member,
                Collections.emptyList(), null, null, null, null, 4 | 8 | 16 | 32, null);

        assertSame(names, child.getNameResolver());
        assertSame(types, child.getTypeTable());
        assertSame(requirements, child.getVersionRequirementTable());
        assertSame(parent.metadataVersion, child.metadataVersion);
        assertSame(module, child.getModuleDescriptor());
        // The child's type deserializer is chained to the parent's, so its description names both,
        // as the expected string below shows.
        assertSame(parent.getTypeDeserializer(), child.getTypeDeserializer().parent);
        assertEquals("Deserializer for \"member\". Child of Deserializer for \"Outer\"",
                child.getTypeDeserializer().toString());
        assertEquals("Outer.class", child.getTypeDeserializer().containerPresentableName);
        // The member deserializer points back at the context that owns it, not at the parent.
        assertSame(child, child.getMemberDeserializer().c);
    }

    @Test
    public void childContextTakesNewTablesButAnOldVersionKeepsTheParentsRequirements() {
        NameResolver otherNames = new NameResolver() {
        };
        TypeTable otherTypes = new TypeTable();
        VersionRequirementTable otherRequirements = new VersionRequirementTable(Collections.emptyList());

        // A zero mask uses the passed tables; the two calls differ only in metadata version, 1.4
        // against 1.3.
        DeserializationContext current = DeserializationContext.createChildContextDefault(parent, member,
                Collections.emptyList(), otherNames, otherTypes, otherRequirements, new MetadataVersion(1, 4), 0, null);
        DeserializationContext old = DeserializationContext.createChildContextDefault(parent, member,
                Collections.emptyList(), otherNames, otherTypes, otherRequirements, new MetadataVersion(1, 3), 0, null);

        assertSame(otherNames, current.getNameResolver());
        assertSame(otherTypes, current.getTypeTable());
        assertSame(otherRequirements, current.getVersionRequirementTable());
        assertSame(otherNames, old.getNameResolver());
        assertSame(otherTypes, old.getTypeTable());
        // Under version 1.3 the child keeps the parent's requirement table although another was
        // passed, while names and types still come from the new arguments.
        assertSame(requirements, old.getVersionRequirementTable());
    }

    @Test
    public void contextWithoutContainerSaysSo() {
        // A null container source yields the placeholder "[container not found]" as the
        // presentable name.
        DeserializationContext context = new DeserializationContext(new DeserializationComponents(module), names,
                member, types, requirements, new MetadataVersion(1, 9), null, null, Collections.emptyList());
        assertEquals("[container not found]", context.getTypeDeserializer().containerPresentableName);
        // Null components fail at once with a NullPointerException whose message names the
        // constructor and the parameter.
        try {
            new DeserializationContext(null, names, member, types, requirements, new MetadataVersion(1, 9), null,
                    null, Collections.emptyList());
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Parameter specified as non-null is null: method unnamed.DeserializationContext.<init>, parameter components",
                    expected.getMessage());
        }
    }

    @Test
    public void errorValueCarriesItsMessage() {
        // The message passes through unchanged to toString and to the converted ErrorType's
        // debugMessage, while getValue throws.
        ErrorClassType error = ErrorClassType.FACTORY.create("Unresolved constant");

        assertEquals("Unresolved constant", error.toString());
        KotlinType type = ((ErrorClassType.ErrorClassWithMessage) error).convert(module);
        assertEquals("Unresolved constant", ((ErrorUtils.ErrorType) type).debugMessage);
        try {
            error.getValue();
            fail();
        } catch (UnsupportedOperationException expected) {
            // an error value has no value
        }
    }
}
