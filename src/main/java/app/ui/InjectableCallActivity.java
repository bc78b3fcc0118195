/*
 * Base activity for CallActivity that lazily creates the Hilt activity component manager and
 * arranges injection. Its constructor registers an ActivityContextInjector of kind 0, which later
 * checks and sets the public injected flag and reads generatedComponent(). The view-model factory
 * is wrapped so that view models are served through the same component.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sollerio.trustthread.activities.CallActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableCallActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Written by ActivityContextInjector rather than by this class; once it is true, injection is
     * skipped.
     */
    public boolean injected = false;

    public InjectableCallActivity() {
        // The cast to CallActivity throws ClassCastException if any other subclass extends this
        // base.
        addOnContextAvailableListener(new ActivityContextInjector((CallActivity)this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check avoids taking the lock once the manager exists; the second check, under
        // the lock, stops two threads from each creating one.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
