/*
 * One object answers every Hilt component and builder lookup. Each builder step returns this, so
 * asking for an activity, fragment or view-model component yields the same instance. View models
 * reach the app through two maps: one names the classes Hilt's factory handles, and the other
 * holds their providers. The entry-point interfaces let each screen and fragment cast this
 * component to the interface it injects through.
 */
package component;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.sollerio.trustthread.viewmodels.MainViewModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import suppliers.IndexedSupplier;

/**
 * The app's Hilt component, written by hand (no annotation processing runs): one stateless object
 * serves as the singleton, activity-retained, activity, fragment and view-model component and as
 * their builders. Nothing binds an activity, fragment or handle, so the builders ignore them. The
 * only binding is {@link MainViewModel}, a new one per request.
 */
public final class ApplicationComponent implements GeneratedComponent,
        SingletonComponent, ActivityRetainedComponent, ActivityComponent, FragmentComponent, ViewModelComponent,
        ActivityRetainedComponentBuilder, ActivityComponentBuilder, FragmentComponentBuilder, ViewModelComponentBuilder,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        app.ui.CallActivityEntryPoint, app.ui.HomeActivityEntryPoint, app.ui.IntroActivityEntryPoint, app.ui.LoginOtpEntryPoint,
        app.ui.LoginPhoneEntryPoint, app.ui.MessagesActivityEntryPoint, app.ui.ReferralActivityEntryPoint, app.ui.RegisterActivityEntryPoint,
        app.ui.SignUpEntryPoint, app.ui.SplashEntryPoint, app.ui.TransactionEntryPoint, app.ui.TrustThreadChatEntryPoint,
        app.ui.VerifyProfileActivityEntryPoint, app.ui.HiltVerifyWhatsappEntryPoint, app.ui.WalletActivityEntryPoint,
        app.di.FavouriteListenersFragmentEntryPoint, app.di.ChatFragmentEntryPoint, app.di.HomeFragmentEntryPoint, app.di.MainFragmentEntryPoint {

    /**
     * Hilt's view-model factory checks a requested class against these keys. Only MainViewModel is
     * created through this component; a class not keyed here is left to the default factory.
     */
    private final Map<Class<?>, Boolean> viewModelKeys =
            Collections.<Class<?>, Boolean>singletonMap(MainViewModel.class, Boolean.TRUE);
    /**
     * Kind 0 of IndexedSupplier builds a new MainViewModel on every get(). The activity's or
     * fragment's ViewModelStore keeps the instance it received, so a screen reuses that one
     * instance across configuration changes.
     */
    private final Map<Class<?>, Provider<ViewModel>> viewModelProviders =
            Collections.<Class<?>, Provider<ViewModel>>singletonMap(MainViewModel.class, new IndexedSupplier<ViewModel>(this, 0));

    public ApplicationComponent(Context applicationContext) {
    }

    /**
     * Every builder getter and setter here returns this, and so does build(). A chain such as
     * retainedComponentBuilder().savedStateHandleHolder(h).build() therefore ends on the object it
     * started from.
     */
    @Override public ActivityRetainedComponentBuilder retainedComponentBuilder() { return this; }
    /**
     * An empty set means no value is bound for the flag, so Hilt keeps its default.
     */
    @Override public Set<Boolean> getDisableFragmentGetContextFix() { return Collections.emptySet(); }
    /**
     * The setters declare the concrete type, which Java allows as a covariant return, so each can
     * hand back this.
     */
    @Override public ApplicationComponent savedStateHandleHolder(SavedStateHandleHolder holder) { return this; }
    @Override public ActivityComponentBuilder activityComponentBuilder() { return this; }
    /**
     * Each call creates a new RetainedLifecycleImpl, and the component holds no reference to it.
     */
    @Override public ActivityRetainedLifecycle getActivityRetainedLifecycle() { return new RetainedLifecycleImpl(); }
    @Override public ApplicationComponent activity(Activity activity) { return this; }
    @Override public FragmentComponentBuilder fragmentComponentBuilder() { return this; }
    /**
     * Each call builds a new factory from the keys, with this object acting as the view-model
     * component builder.
     */
    @Override public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, this);
    }
    @Override public ApplicationComponent fragment(Fragment fragment) { return this; }
    @Override public ApplicationComponent savedStateHandle(SavedStateHandle handle) { return this; }
    @Override public ApplicationComponent viewModelLifecycle(ViewModelLifecycle lifecycle) { return this; }
    /**
     * Returns the same map instance every time. Hilt looks up the requested class here once it has
     * passed the key check.
     */
    @Override public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() { return viewModelProviders; }
    /**
     * No view model takes assisted arguments, so this map is empty.
     */
    @Override public Map<Class<?>, Object> getHiltViewModelAssistedMap() { return Collections.emptyMap(); }
    @Override public ApplicationComponent build() { return this; }
}
