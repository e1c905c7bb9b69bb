package unnamed;

/** The garbage scan's reports. */
public final class GarbageScan {
    private GarbageScan() {
    }

    public interface Listener {
        /** Each file looked at. */
        void scanFile(String filePath);

        void scanStart();

        /** The total size found so far, in bytes. */
        void scanGarbageSize(long garbageSize);

        /** Percent of the storage walked. */
        void scanProgress(int progress);

        /** The size of one find, in bytes. */
        void increaseTotalSize(long totalSize);

        void scanOver();
    }
}
