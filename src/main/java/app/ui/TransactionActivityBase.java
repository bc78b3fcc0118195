/*
 * Gives TransactionActivity its Hilt wiring. One ActivityComponentManager is created lazily and
 * shared, generatedComponent delegates to it, a context listener is registered in the constructor,
 * and ViewModel creation goes through a Hilt-aware factory.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sollerio.trustthread.activities.TransactionActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class TransactionActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile so the double-checked creation below publishes a fully constructed manager
     * to every thread.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (lock) {
                // Rechecking under the lock makes the first thread to enter the only creator;
                // later callers reuse its instance.
                if (componentManagerInstance == null) {
                    componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public TransactionActivityBase() {
        // Registers an ActivityContextInjector that runs once the activity has a context, passing
        // the activity and the constant 10.
        addOnContextAvailableListener(new ActivityContextInjector((TransactionActivity) this, 10));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity's own default factory is wrapped, so Hilt-injected ViewModels resolve
        // through this activity's component.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
