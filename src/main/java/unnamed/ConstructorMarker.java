package unnamed;

/** Marks Kotlin's synthetic constructors apart from the declared ones; never made. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
