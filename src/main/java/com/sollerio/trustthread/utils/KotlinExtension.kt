/*
 * These are small helpers the screens share: the signed-in user's id in private SharedPreferences,
 * short toasts and snackbars, a blank check for text fields, and two time formats. Each helper is
 * a plain function with an extension twin. The twin gets a @JvmName because both would otherwise
 * compile to the same static Java signature.
 */
package com.sollerio.trustthread.utils

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// The signed-in user's id is the only value the app keeps in SharedPreferences.
private fun Context.userPrefs() = getSharedPreferences("trustthread", Context.MODE_PRIVATE)

/** Stores the signed-in user's id; "" stands for nobody signed in. */
fun saveUserData(context: Context, id: String) {
    // apply() writes to disk in the background, but a read made right after it already sees the
    // new id.
    context.userPrefs().edit().putString("userId", id).apply()
}

/** The saved user id, or "" when no user is signed in. */
fun getUserFromSharedPref(context: Context): String = context.userPrefs().getString("userId", "") ?: ""

@JvmName("userFromSharedPref")
fun Context.getUserFromSharedPref(): String = getUserFromSharedPref(this)

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@JvmName("toast")
fun Context.showToast(message: String) = showToast(this, message)

fun View.showSnackBarMessage(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

/** True when the field holds nothing but blanks. */
fun getTextEmpty(editText: EditText): Boolean = editText.text.toString().trim().isEmpty()

@JvmName("textIsEmpty")
fun EditText.getTextEmpty(): Boolean = getTextEmpty(this)

val EditText.textEmpty: Boolean
    /**
     * Without this name, the getter would compile to getTextEmpty(EditText), which is the same
     * signature as the plain function above.
     */
    @JvmName("isTextEmpty") get() = getTextEmpty(this)

/** A chat time: the clock time for today, "Yesterday", else the date. */
fun createBeautifulTime(time: Long): String {
    val day = Calendar.getInstance().apply { timeInMillis = time }
    // today is moved back one day below. Calendar.add carries into YEAR, so on a year's first day
    // it lands on the previous year's last day and the YEAR check still matches.
    val today = Calendar.getInstance()
    fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    // For example, a time from 16:05 today gives "04:05 PM" in an English locale.
    if (sameDay(day, today)) return SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(time))
    today.add(Calendar.DAY_OF_YEAR, -1)
    if (sameDay(day, today)) return "Yesterday"
    // Anything that is neither today nor yesterday shows as day/month/year, including times in the
    // future.
    return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(time))
}

/** A transaction's date and time, e.g. "05 Mar 2024, 04:30 PM". */
fun createTimeForTransactions(time: Long): String =
    SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(time))
