/*
 * Because it is a fun interface, it can be passed as a Kotlin lambda.
 */
package textinput

/**
 * What a text field's end icon does when clicked (ClickHandler action 16).
 */
fun interface IconClickDelegate {
    fun handleIconClick()
}
