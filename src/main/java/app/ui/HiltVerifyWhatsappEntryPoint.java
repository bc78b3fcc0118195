/*
 * Declares an empty Hilt entry point installed in ActivityComponent and tied to
 * VerifyWhatsappNumberActivity.
 */
package app.ui;

import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = VerifyWhatsappNumberActivity.class)
@GeneratedEntryPoint
public interface HiltVerifyWhatsappEntryPoint {
}
