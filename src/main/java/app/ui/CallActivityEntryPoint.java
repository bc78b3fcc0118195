/*
 * Marker interface with no methods, installed in the activity component for CallActivity; the kind
 * 0 branch of ActivityContextInjector casts the activity's component to it.
 */
package app.ui;

import com.sollerio.trustthread.activities.CallActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = CallActivity.class)
@GeneratedEntryPoint
public interface CallActivityEntryPoint {
}
