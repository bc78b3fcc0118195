package app.ui

import com.sollerio.trustthread.activities.IntroActivityActivity

// kind 0 supplies the view model store, any other kind the default creation extras
class IntroViewModelStoreProvider(val activity: IntroActivityActivity, val kind: Int) :
    Function0<Any> {
    /**
     * Each call reads the value from the activity anew; nothing is cached here.
     */
    override fun invoke() = when (kind) {
        0 -> this.activity.viewModelStore
        else -> this.activity.defaultViewModelCreationExtras
    }
}
