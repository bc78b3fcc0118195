/*
 * Holds or frees CallActivity's proximity wake lock as proximity readings arrive, reading the
 * activity's proximitySensor and proximityWakeLock fields on every event. A reading below the
 * sensor's maximum range counts as near.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.PowerManager;

import com.sollerio.trustthread.activities.CallActivity;

public final class ProximitySensorListener implements SensorEventListener {

    public final CallActivity activity;

    public ProximitySensorListener(CallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Null events and readings from any other sensor type leave the wake lock as it is.
        if (sensorEvent == null || sensorEvent.sensor.getType() != Sensor.TYPE_PROXIMITY) {
            return;
        }
        // Something near the sensor: hold the wake lock; otherwise let it go.
        if (sensorEvent.values[0] < (activity.proximitySensor != null ? activity.proximitySensor.getMaximumRange() : 0.0f)) {
            // Checking isHeld first keeps acquire and release paired: with a maximum range of 5,
            // readings 0, 0, 5 acquire once and release once. With no sensor the threshold is 0,
            // so only a negative reading counts as near.
            if(activity.proximityWakeLock != null && !activity.proximityWakeLock.isHeld()) {
                if(activity.proximityWakeLock != null)  activity.proximityWakeLock.acquire();
            }
        }
        else {
            if(activity.proximityWakeLock != null && activity.proximityWakeLock.isHeld()) {
                if(activity.proximityWakeLock != null)    activity.proximityWakeLock.release();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
