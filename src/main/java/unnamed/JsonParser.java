package unnamed;

/** Finds the JSON an object holds, as the extractor recognises it. */
public interface JsonParser {
    Object parse(Object obj, JsonExtractor extractor);
}
