package unnamed;

/** One step of the way to an object's JSON: type 0 the starting object, 1 its superclass, 2 a field read. */
public class FieldPathStep {
    public final String className;
    public final String name;
    public final int type;

    public FieldPathStep(String className, String name, int type) {
        this.className = className;
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return type + " " + className + (name.isEmpty() ? "" : "." + name);
    }
}
