/*
 * Base activity for HomeActivity that lazily creates its Hilt component manager and performs its
 * own one-time injection. The constructor registers an ActivityContextInjector of kind 1, and that
 * branch calls inject() rather than touching fields, because the flag and manager here are
 * private. Subclasses can supply a different manager by overriding createComponentManager().
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sollerio.trustthread.activities.HomeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableHomeActivity
extends AppCompatActivity
implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public InjectableHomeActivity() {
        this.addOnContextAvailableListener(new ActivityContextInjector((HomeActivity)this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Hook called by componentManager() while it holds the lock and the manager is still null; an
     * override must return a manager for this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Unlike in the call and intro bases, this method is not final, so a subclass may replace
        // the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Guards on injected so that only the first call does any work; the flag is set before the
     * component is fetched, so a failure there is not retried.
     */
    public void inject() {
        if (this.injected) return;
        this.injected = true;
        HomeActivityEntryPoint entryPoint = (HomeActivityEntryPoint)this.generatedComponent();
        HomeActivity activity = (HomeActivity)UnsafeCasts.unsafeCast(this);
        // getClass() throws NullPointerException when the component is null, and it is the only
        // use made of the entry point.
        entryPoint.getClass();
    }
}
