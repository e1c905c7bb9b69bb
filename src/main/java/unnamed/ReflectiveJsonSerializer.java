/*
 * Converts an arbitrary object to a JSONObject by walking its fields and superclasses with
 * reflection until the JsonExtractor returns a result, and remembers that route per root class.
 * convert first replays a cached route through fromCache and resolveByPath. When there is no route
 * or the replay yields nothing, it runs a depth-first search in scanAndCache and scanFields, which
 * records the route as FieldPathStep entries and caches it on success. maxDepth bounds the search,
 * and each superclass move counts as a level, the same as a field.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReflectiveJsonSerializer implements JsonParser {

    /**
     * Maps a root class to the steps that last led to a result; an entry is dropped when its
     * replay throws and overwritten when a fresh scan succeeds.
     */
    public final Map<Class<?>, List<FieldPathStep>> classPathCache;

    /**
     * The root is scanned at depth 1 and scanning stops once depth reaches maxDepth, so maxDepth 3
     * reaches the root plus one further field or superclass level.
     */
    public final int maxDepth;

    public ReflectiveJsonSerializer(int maxDepth) {
        this.maxDepth = maxDepth;
        classPathCache = new HashMap<>();
    }

    public final void logDebug(String message) {
        LogUtil.log(message);
    }

    // Step types: 0 = starting object, 1 = move to the superclass, anything else = read a declared field
    public final JSONObject resolveByPath(Object obj, JsonExtractor<JSONObject> extractor, List<FieldPathStep> path)
            throws Exception {
        // Replays a path recorded by scanFields. For example, the steps root A, field b,
        // superclass read field b from the A object, switch to the superclass of b's class, then
        // extract with that class.
        Class<?> currentClass = obj.getClass();
        for (FieldPathStep step : path) {
            int type = step.type;
            if (type == 0) {
                continue;
            }
            if (type == 1) {
                if (currentClass != null) {
                    currentClass = currentClass.getSuperclass();
                }
                continue;
            }
            if (obj == null) {
                break;
            }
            // getDeclaredField only sees fields declared on currentClass itself, which is why
            // superclass moves are separate steps; a changed class shape throws here, and
            // fromCache catches it.
            Field field = currentClass.getDeclaredField(step.name);
            field.setAccessible(true);
            obj = field.get(obj);
            currentClass = obj == null ? null : obj.getClass();
        }

        if (obj == null) {
            return null;
        }

        JSONObject json = extractor.extract(obj, currentClass);
        if (json != null) {
            logDebug(StringDecryptor.decrypt("") + currentClass.getCanonicalName() + StringDecryptor.decrypt(""));
        }
        return json;
    }

    public final void logPathSteps(List<FieldPathStep> path) {
        if (!AdSdkManager.isInitialized()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (FieldPathStep step : path) {
            sb.append(step);
            sb.append("\r\n");
        }
        logDebug(StringDecryptor.decrypt("") + sb.toString());
    }

    @Override
    public Object parse(Object obj, JsonExtractor extractor) {
        return convert(obj, extractor);
    }

    public JSONObject convert(Object obj, JsonExtractor<JSONObject> extractor) {
        // A null from the cache, whether there was no entry or the replay found nothing, leads to
        // a full rescan.
        JSONObject result = fromCache(obj, extractor);
        if (result == null) {
            result = scanAndCache(obj, extractor);
        }
        return result;
    }

    public final JSONObject fromCache(Object obj, JsonExtractor<JSONObject> extractor) {
        Class<?> cls = obj.getClass();
        List<FieldPathStep> path = classPathCache.get(cls);
        if (path != null) {
            logDebug(StringDecryptor.decrypt("") + obj.getClass().getCanonicalName() + StringDecryptor.decrypt(""));
            try {
                // Returns the replay result even when it is null; only an exception falls through
                // to drop the entry.
                return resolveByPath(obj, extractor, path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        classPathCache.remove(cls);
        logDebug(StringDecryptor.decrypt("") + obj.getClass().getCanonicalName() + StringDecryptor.decrypt(""));
        return null;
    }

    public final JSONObject scanAndCache(Object obj, JsonExtractor<JSONObject> extractor) {
        List<FieldPathStep> path = new ArrayList<>();
        JSONObject result = null;
        try {
            Class<?> rootClass = obj.getClass();
            result = scanFields(obj, rootClass, "", 0, 1, extractor, path);
            if (result != null) {
                // Cached only on success, when path holds exactly the steps from the root to the
                // extracting class.
                classPathCache.put(rootClass, path);
                logPathSteps(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    public final JSONObject scanFields(Object obj, Class<?> cls, String fieldName, int type, int depth,
            JsonExtractor<JSONObject> extractor, List<FieldPathStep> path) throws Exception {
        if (depth >= maxDepth) {
            logDebug(StringDecryptor.decrypt("") + depth);
            return null;
        }

        if (extractor.isExcluded(cls)) {
            logDebug(StringDecryptor.decrypt("") + cls.getCanonicalName());
            return null;
        }
        logDebug(StringDecryptor.decrypt("") + depth + StringDecryptor.decrypt("") + cls.getCanonicalName());

        // A call that returns null leaves path as it found it: its own step is removed at the end,
        // either after the superclass pass or by the final removal.
        path.add(new FieldPathStep(cls.getCanonicalName(), fieldName, type));
        JSONObject result = extractor.extract(obj, cls);
        if (result != null) {
            logDebug(StringDecryptor.decrypt("") + cls.getCanonicalName() + StringDecryptor.decrypt(""));
            return result;
        }

        int newDepth = depth + 1;
        Field[] fields = cls.getDeclaredFields();

        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                field.setAccessible(true);
                Object nestedObj = field.get(obj);
                if (nestedObj == null) {
                    continue;
                }
                Class<?> nestedClass = nestedObj.getClass();
                // Skips values of exactly the current class so the scan does not recurse straight
                // into a self-reference; longer cycles are cut off only by maxDepth.
                if (nestedClass == cls) {
                    continue;
                }
                JSONObject nestedResult = scanFields(nestedObj, nestedClass, field.getName(), 2,
                        newDepth, extractor, path);
                if (nestedResult != null) {
                    return nestedResult;
                }
            }
        }

        Class<?> superclass = cls.getSuperclass();
        if (superclass != null) {
            logDebug(StringDecryptor.decrypt("") + superclass);
            // The superclass pass keeps the same object and field name, marked type 1.
            JSONObject res = scanFields(obj, superclass, fieldName, 1, newDepth, extractor, path);
            if (res == null) {
                path.remove(path.size() - 1);
            }
            return res;
        }

        path.remove(path.size() - 1);
        return null;
    }
}
