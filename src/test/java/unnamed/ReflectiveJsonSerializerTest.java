package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** ReflectiveJsonSerializer walking an ad object's fields and superclasses to the JSON it keeps. */
@RunWith(RobolectricTestRunner.class)
public class ReflectiveJsonSerializerTest {
    static class Empty {
    }

    static class Holder {
        JSONObject json;

        Holder(JSONObject json) {
            this.json = json;
        }
    }

    /** The JSON sits in the superclass's field, after a field whose walk ends at Object. */
    static class Ad extends Holder {
        Empty empty = new Empty();

        Ad(JSONObject json) {
            super(json);
        }
    }

    /** Finds JSONObjects; writes down each class it is asked about. */
    static class Extractor implements JsonExtractor<JSONObject> {
        final List<Class<?>> asked = new ArrayList<>();

        @Override
        public JSONObject extract(Object obj, Class<?> cls) {
            asked.add(cls);
            return obj instanceof JSONObject ? (JSONObject) obj : null;
        }

        @Override
        public boolean isExcluded(Class<?> cls) {
            return false;
        }
    }

    @Test
    public void findsTheNestedJsonThenReusesTheCachedPath() {
        ReflectiveJsonSerializer serializer = new ReflectiveJsonSerializer(6);
        JSONObject first = new JSONObject();
        Extractor extractor = new Extractor();
        assertSame(first, serializer.parse(new Ad(first), extractor));
        // The walk went down a field to Object and back, then up to the superclass's field.
        assertEquals(List.of(Ad.class, Empty.class, Object.class, Holder.class, JSONObject.class), extractor.asked);
        assertEquals(3, serializer.classPathCache.get(Ad.class).size());

        JSONObject second = new JSONObject();
        Extractor replay = new Extractor();
        assertSame(second, serializer.convert(new Ad(second), replay));
        assertEquals(List.of(JSONObject.class), replay.asked);
    }

    @Test
    public void givesNullWhenNoJsonIsFound() {
        ReflectiveJsonSerializer serializer = new ReflectiveJsonSerializer(6);
        assertNull(serializer.convert(new Ad(null), new Extractor()));
        assertNull(serializer.classPathCache.get(Ad.class));
    }
}
