/*
 * Empty Hilt entry point in the activity component, linked to IntroActivityActivity through its
 * originating element. It has no methods.
 */
package app.ui;

import com.sollerio.trustthread.activities.IntroActivityActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = IntroActivityActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface IntroActivityEntryPoint {
}
