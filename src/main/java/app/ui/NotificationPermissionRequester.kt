/*
 * Requests notification permission through OneSignal without sending the user to settings.
 */
package app.ui

import com.onesignal.OneSignal

class NotificationPermissionRequester {
    suspend fun request() {
        OneSignal.Notifications.requestPermission(fallbackToSettings = false)
    }
}
