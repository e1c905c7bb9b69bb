package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The services the maker's SDK registers, by type; null for one not registered. */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = Collections.synchronizedMap(new HashMap<>());

    private ServiceLocator() {
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
