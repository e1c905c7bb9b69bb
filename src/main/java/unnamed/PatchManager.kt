package unnamed

/** The app's hot-patch state: once a patch is applied, attribution skips the channel read. */
object PatchManager {
    @Volatile
    var isPatchReady = false
}
