/*
 * Gives the favourite-listeners fragment its Hilt component and context. When the fragment is
 * attached to an activity, AndroidX's onAttach(Context) calls onAttach(Activity) inside
 * super.onAttach. That overload therefore runs its retained-fragment check, builds the wrapper and
 * injects first, and the outer call finds both done. The component manager behind
 * generatedComponent() is created on that first injection. The wrapper, the inflater and the
 * ViewModel factory all route through it.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link FavouriteListenersFragment}: builds the component and wraps the context.
 */
public abstract class HiltFavouriteListenersFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * The {@link FragmentComponentManager}, created lazily.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Whether the fragment getContext() fix is disabled.
   */
  public boolean contextFixDisabled;

  /**
   * {@link ContextWrapper} returned by {@link #getContext()}.
   */
  public ContextWrapper contextWrapper;

  /**
   * Lock guarding the lazy creation of {@link #componentManager}.
   */
  public final Object lock = new Object();

  /**
   * Whether the fragment has been injected or not.
   */
  public boolean injected = false;


  /**
   * While detached, this returns null unless the context fix is disabled. Otherwise it always
   * hands out the Hilt wrapper instead of the raw context.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    prepareContext();
    return contextWrapper;
  }


  @Override
  public final void onAttach(Context context) {
    // When super.onAttach has already run onAttach(Activity), prepareContext and the injected test
    // below both find their work done.
    super.onAttach(context);
    prepareContext();
    // injected ensures the component is fetched only once, even when both onAttach overloads run
    // for the same attach.
    if (!injected) {
      injected = true;
      // The cast fixes the component's type. Calling generatedComponent() is what first creates
      // the manager through componentManager().
      FavouriteListenersFragmentEntryPoint component = (FavouriteListenersFragmentEntryPoint) generatedComponent();
      FavouriteListenersFragment unsafe = (FavouriteListenersFragment) UnsafeCasts.unsafeCast(this);
      component.getClass();
    }
  }


  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper contextWrapper = this.contextWrapper;
    // The wrapper from an earlier attach must belong to this activity. A retained fragment
    // reattached elsewhere would keep a wrapper tied to the old activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    // Runs after the check, because the check needs the wrapper left over from any earlier attach.
    prepareContext();
    if (!injected) {
      injected = true;
      // This is the same once-only fetch as in onAttach(Context), and whichever overload runs
      // first does the injection.
      FavouriteListenersFragmentEntryPoint component = (FavouriteListenersFragmentEntryPoint) generatedComponent();
      FavouriteListenersFragment unsafe = (FavouriteListenersFragment) UnsafeCasts.unsafeCast(this);
      component.getClass();
    }
  }


  @Override
  public final Object generatedComponent() {
    // Every call goes through componentManager(), so the first call, from either onAttach, builds
    // the manager.
    return componentManager().generatedComponent();
  }


  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: volatile makes a manager built on one thread fully visible to
    // others, and the inner test stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          // The manager is built around this fragment and kept in the field for the fragment's
          // lifetime.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }


  /**
   * Checks if the {@link #contextWrapper} needs to be built.
   */
  public final void prepareContext() {
    // Built once and reused on every later call. The activity check in onAttach(Activity) depends
    // on this first wrapper being kept.
    if (contextWrapper == null) {
      // Uses super.getContext() because this class's getContext() calls prepareContext(). Calling
      // that here while contextWrapper is still null would recurse without end.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only once, together with the wrapper. Until then the field keeps its default of
      // false, which is why getContext() returns null on a fragment that was never attached.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  /**
   * The inflater is cloned around a Hilt context wrapper, so views inflated by this fragment see
   * the Hilt context and not the bare activity.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater request gets a new wrapper built around the inflater itself, unlike the single
    // stored contextWrapper that getContext() returns.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }


  /**
   * The framework's default factory is passed to Hilt's factory rather than being replaced.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
