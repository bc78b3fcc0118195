/*
 * Connects a chat fragment to Hilt. Attaching builds one context wrapper and then fetches the
 * fragment component, and a guard makes a second onAttach change nothing. After that, getContext,
 * the layout inflater and the default ViewModel factory are all answered through Hilt's
 * FragmentComponentManager. The manager itself is made lazily, on the first generatedComponent()
 * call, which inject() triggers.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sollerio.trustthread.fragments.ChatFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ChatFragment}, in the shape of {@link HiltHomeFragmentBase}.
 */
public abstract class HiltChatFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the double-checked creation in componentManager() shows other threads a fully
   * built manager and never a half-made one.
   */
  public volatile FragmentComponentManager componentManager;
  public boolean contextFixDisabled;
  public ContextWrapper contextWrapper;
  public final Object lock = new Object();
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // A detached fragment with the fix enabled gets null. contextFixDisabled stays false until the
    // first prepareContext, so a fragment that was never attached also gets null here.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    prepareContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    prepareContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Must run before prepareContext(): it checks the wrapper kept from an earlier attach against
    // the new activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    prepareContext();
    inject();
  }

  private void inject() {
    // Both onAttach overloads call this during one attach, and the flag limits the component fetch
    // to a single time.
    if (!injected) {
      injected = true;
      ChatFragmentEntryPoint component = (ChatFragmentEntryPoint) generatedComponent();
      ChatFragment unsafe = (ChatFragment) UnsafeCasts.unsafeCast(this);
      component.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void prepareContext() {
    // The wrapper and the fix flag are set together, only once. The super calls keep this from
    // recursing through this class's getContext().
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here see the Hilt wrapper as their context rather than the bare activity.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
