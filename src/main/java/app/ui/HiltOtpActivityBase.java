/*
 * Provides Hilt plumbing for the OTP login activity: it creates the ActivityComponentManager
 * lazily, exposes its generated component, and supplies Hilt's view-model factory. The constructor
 * registers an ActivityContextInjector, built from this activity and the value 3, as a
 * context-available listener.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sollerio.trustthread.activities.LoginOTPActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltOtpActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking on the volatile field, so concurrent first calls still create only
     * one manager.
     */
    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    public HiltOtpActivityBase() {
        addOnContextAvailableListener(new ActivityContextInjector(
                (LoginOTPActivity) this, 3));
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models are obtained through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
