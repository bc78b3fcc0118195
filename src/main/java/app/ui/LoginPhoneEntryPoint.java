/*
 * Empty Hilt entry point installed in the activity component and tied to the phone login activity;
 * with no accessors declared, it only marks that activity for Hilt's wiring.
 */
package app.ui;

import com.sollerio.trustthread.activities.LoginPhoneActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(value = ActivityComponent.class)
@OriginatingElement(topLevelClass = LoginPhoneActivity.class)
@GeneratedEntryPoint
public interface LoginPhoneEntryPoint {
}
