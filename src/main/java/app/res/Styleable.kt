package app.res

/**
 * Attribute arrays read with obtainStyledAttributes.
 */
object Styleable {
    // insetLeft, insetRight, insetTop, insetBottom, then the item fill, shape, overlay, stroke
    // colour, stroke width and text colour.
    @JvmField
    val calendarItem: IntArray = com.google.android.material.R.styleable.MaterialCalendarItem
}
