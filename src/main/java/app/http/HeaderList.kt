/*
 * Header fields read back by name.
 */
package app.http

/**
 * Header fields in the order read: names and values alternate in namesAndValues.
 */
class HeaderList(val namesAndValues: List<String>) {
    // The last value given for name (case-insensitive), or null.
    operator fun get(name: String): String? {
        // Walks from the end so the last duplicate wins: [A, 1, a, 2] checks index 2 first and
        // returns "2".
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (namesAndValues[i].equals(name, ignoreCase = true)) return namesAndValues[i + 1]
        }
        return null
    }
}
