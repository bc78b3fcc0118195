/*
 * Provides Hilt plumbing for the messages activity: it creates the component manager lazily,
 * exposes the generated component, supplies Hilt's view-model factory and offers a one-shot
 * inject. The constructor registers an ActivityContextInjector, built from this activity and the
 * value 5, as a context-available listener.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sollerio.trustthread.activities.MessagesActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMessagesActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Double-checked locking on the volatile field means that createComponentManager runs at most
     * once, even when the first calls arrive concurrently.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook for building the manager, used only inside the locked block.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final Object generatedComponent() {
        return componentManager()
                .generatedComponent();
    }

    public HiltMessagesActivityBase() {
        addOnContextAvailableListener(new ActivityContextInjector(
                (MessagesActivity) this, 5));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag turns every call after the first into a no-op. The cast to
     * MessagesActivityEntryPoint throws ClassCastException if the generated component does not
     * implement it.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            MessagesActivityEntryPoint injector = (MessagesActivityEntryPoint) generatedComponent();
            MessagesActivity mActivity = UnsafeCasts.unsafeCast(this);
        }
    }
}
