/*
 * Empty Hilt entry point installed in the activity component and tied to the OTP login activity;
 * it declares no accessors, so it only marks that activity for Hilt's wiring.
 */
package app.ui;

import com.sollerio.trustthread.activities.LoginOTPActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(value = ActivityComponent.class)
@OriginatingElement(topLevelClass = LoginOTPActivity.class)
@GeneratedEntryPoint
public interface LoginOtpEntryPoint {
}
