/*
 * Appends name-value pairs for HeaderList; only the values are trimmed, and names are kept as
 * given.
 */
package app.http

/**
 * Collects header fields as read, without checking their characters.
 */
class HeaderListBuilder {
    private val namesAndValues = ArrayList<String>()

    fun addLenient(name: String, value: String): HeaderListBuilder {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
        return this
    }

    /**
     * toList copies the list, so later addLenient calls leave a built HeaderList unchanged.
     */
    fun build(): HeaderList = HeaderList(namesAndValues.toList())
}
