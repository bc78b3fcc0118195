/*
 * Application entry point that owns the Hilt application component and starts the OneSignal SDK.
 * The component manager is created together with the instance, and it builds the component through
 * the supplier on first request. componentManager and generatedComponent both hand out that same
 * manager. onCreate looks up the component once, guarded by the injected flag, calls the platform
 * onCreate and then initializes OneSignal.
 */
package com.sollerio.trustthread.di;

import component.ApplicationComponent;

import android.app.Application;

import com.onesignal.OneSignal;
import com.sollerio.trustthread.R;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import suppliers.IndexedSupplier;

@HiltAndroidApp
public final class BaseApplication extends Application implements GeneratedComponentManagerHolder {

    /**
     * Starts false and is set before the lookup, so a repeated onCreate skips the component step.
     */
    public boolean injected = false;
    /**
     * Built during field initialization, before onCreate runs, with a supplier that is given this
     * instance.
     */
    public final ApplicationComponentManager appComponentManager = new ApplicationComponentManager(new IndexedSupplier(this, 11));

    @Override
    public final GeneratedComponentManager componentManager() {
        return appComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return appComponentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            // The cast requires the generated component to implement ApplicationComponent,
            // otherwise onCreate throws ClassCastException before the platform onCreate runs.
            ApplicationComponent component = (ApplicationComponent) this.generatedComponent();
            // nothing to inject; only the component's presence is checked
            component.getClass();
        }
        // OneSignal starts only after the platform onCreate returns, reading its app id from
        // string resources.
        super.onCreate();
        // The notification permission is asked through OneSignal, which must be set up first.
        OneSignal.initWithContext(this, getString(R.string.onesignal_app_id));
    }
}
