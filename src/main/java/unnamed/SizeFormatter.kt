package unnamed

import java.util.Locale

/** Bytes as (number, unit) text, 1024 to a unit step: ("12.3", "MB"). */
object SizeFormatter {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /** One decimal: the sizes shown in the list. */
    @JvmStatic
    fun formatSize(bytes: Long): Pair<String, String> = parts(bytes, 1)

    /** Two decimals: the cleaned size shown on the result page. */
    @JvmStatic
    fun formatSizeParts(bytes: Long): Pair<String, String> = parts(bytes, 2)

    /** Whole numbers: the sizes sent with the tracking events. */
    @JvmStatic
    fun toSizeParts(bytes: Long): Pair<String, String> = parts(bytes, 0)

    private fun parts(bytes: Long, decimals: Int): Pair<String, String> {
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        val number = if (unit == 0) bytes.toString() else String.format(Locale.US, "%.${decimals}f", value)
        return number to UNITS[unit]
    }
}
