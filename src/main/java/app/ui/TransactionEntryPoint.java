/*
 * Empty Hilt entry point installed in the activity component and tied to the transaction activity;
 * with no accessors declared, it only marks that activity for Hilt's wiring.
 */
package app.ui;

import com.sollerio.trustthread.activities.TransactionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(value = ActivityComponent.class)
@OriginatingElement(topLevelClass = TransactionActivity.class)
@GeneratedEntryPoint
public interface TransactionEntryPoint {
}
