package unnamed;

/** The class file or package part that deserialized declarations come from. */
public interface DeserializedContainerSource {
    String getPresentableString();
}
