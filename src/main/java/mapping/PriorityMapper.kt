package mapping

import com.google.android.datatransport.Priority

/**
 * Priorities as stored in the database: the index in Priority's declaration order.
 */
object PriorityMapper {
    fun fromValue(value: Int): Priority =
        Priority.values().getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
