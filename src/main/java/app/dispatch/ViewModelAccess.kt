/*
 * Internal extension functions, visible only inside this module; each returns the activity's
 * mainViewModel property.
 */
package app.dispatch

import com.sollerio.trustthread.activities.CallActivity
import com.sollerio.trustthread.activities.MessagesActivity

// The screens' view model, read in the getter form the Java-shaped branches use.
internal fun CallActivity.getMainViewModel() = mainViewModel
internal fun MessagesActivity.getMainViewModel() = mainViewModel
