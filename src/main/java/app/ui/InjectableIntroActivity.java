/*
 * Base activity for IntroActivityActivity that holds the same lazily built Hilt component manager
 * as the call base. Registering an ActivityContextInjector of kind 2 in the constructor makes
 * injection run when the context becomes available, guarded by the public injected flag that the
 * listener sets.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sollerio.trustthread.activities.IntroActivityActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableIntroActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager created under the lock is seen fully built by any thread that
     * reads it without locking.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectableIntroActivity() {
        addOnContextAvailableListener(new ActivityContextInjector((IntroActivityActivity)this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: only the first caller to find the manager null creates it, while later
        // calls skip the lock.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one, so view models requested from this
        // activity can be supplied by the component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
