/*
 * Starts the app on a splash layout, fetches the Firebase installation id and asks the view model
 * for the app configuration. The id request completes later on a listener built around this
 * activity. The config result is collected in a coroutine on the activity's lifecycle scope. A
 * static helper shows a server-info dialog that only its close button can dismiss.
 */
package com.sollerio.trustthread.activities

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.dispatch.ActionDispatcher
import app.ui.ActivityClickListener
import app.ui.GetAppConfigCollector
import app.ui.SplashActivityBase
import com.sollerio.trustthread.R
import com.sollerio.trustthread.viewmodels.MainViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.util.nextAlphanumericString
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.random.Random

@AndroidEntryPoint
class SplashActivity : SplashActivityBase(){

    companion object {
        @JvmStatic
        fun showInfoDialog(act: SplashActivity){
            val dialog = Dialog(act)
            // Must come before setContentView, since window features cannot be requested once
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val viewGroup = LayoutInflater.from(act).inflate(R.layout.dialog_server_info, null)
            dialog.setContentView(viewGroup)
            // The ?. skips this step when the dialog has no window; the transparent background
            // leaves only the inflated layout's own drawing visible.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Back presses and outside taps cannot close it, so the close button's listener is the
            // only way out shown here.
            dialog.setCancelable(false)
            val closeButton = viewGroup.findViewById<Button>(R.id.close_button)
            closeButton.setOnClickListener(ActivityClickListener(4, dialog, act))
            dialog.show()
        }
    }

    val viewModel by viewModels<MainViewModel>()

    /**
     * A new 12-character alphanumeric value each time an activity instance is created, recreation
     * included.
     * The Firebase installation id replaces it once it arrives.
     */
    var deviceId = Random.Default.nextAlphanumericString(12)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        FirebaseInstallations.getInstance().id.addOnCompleteListener(ActionDispatcher(this, 4) as OnCompleteListener<String>)

        // Launched on lifecycleScope, so the collection is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            GetAppConfigCollector(this@SplashActivity)
        }
        // Asked once the collector listens: the config comes back once, to whoever listens then.
        viewModel.getAppConfig()
    }
}
