/*
 * Fills a profile screen from MainViewModel and passes the loaded refer code to ReferralActivity.
 * onCreate wires the back and referral buttons, observes getUserById, then asks the view model to
 * load the user keyed by getUserFromSharedPref(). Each successful result rewrites the texts,
 * reloads the photo through Glide and replaces referCode, which the referral button reads when
 * tapped. The Hilt overrides let viewModels() obtain MainViewModel from the Hilt factory.
 */
package com.sollerio.trustthread.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.sollerio.trustthread.R
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The user's own page: photo, name, phone, e-mail, wallet and refer code; from it a friend is referred. */
@AndroidEntryPoint
class UserActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Stays empty until a successful result arrives, so a tap on the referral button before that
     * sends an empty referCode extra.
     */
    private var referCode = ""

    override fun componentManager() = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user)
        findViewById<TextView>(R.id.user_back_button).setOnClickListener { finish() }
        findViewById<Button>(R.id.referral_button).setOnClickListener {
            startActivity(Intent(this, ReferralActivity::class.java).putExtra("referCode", referCode))
        }
        mainViewModel.getUserById.observe(this, Observer {
            // Loading, error and empty-payload results return here without touching the views, so
            // the screen keeps whatever it showed last.
            val user = (it as? Resources.Success)?.data?.data ?: return@Observer
            referCode = user.referCode
            // Only an exactly empty name gets the fallback; a name made only of spaces is shown as
            // it is.
            findViewById<TextView>(R.id.user_name_text).text = if (user.name == "") "Trust Thread User" else user.name
            findViewById<TextView>(R.id.user_phone_text).text = user.phone
            findViewById<TextView>(R.id.user_email_text).text = user.email
            findViewById<TextView>(R.id.user_wallet_text).text = "Wallet: ${user.wallet}"
            findViewById<TextView>(R.id.user_refer_code_text).text = "Refer code: ${user.referCode}"
            Glide.with(this).load(user.profile).into(findViewById<ImageView>(R.id.user_profile_image))
        })
        mainViewModel.getUserById(getUserFromSharedPref())
    }
}
