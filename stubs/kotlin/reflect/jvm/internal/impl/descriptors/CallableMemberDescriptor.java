// Stand-in for kotlin-reflect's kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor: a function or
// property that is a member of a class or package.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface CallableMemberDescriptor {
}
