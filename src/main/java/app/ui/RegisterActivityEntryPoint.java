/*
 * Empty Hilt entry point in the activity component, whose originating element is RegisterActivity.
 * It contains no methods.
 */
package app.ui;

import com.sollerio.trustthread.activities.RegisterActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RegisterActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface RegisterActivityEntryPoint {
}
