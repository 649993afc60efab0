/*
 * Shares one accelerometer across the SDK. The lazily created singleton looks up the sensor
 * service and default accelerometer once, callers register or unregister their own listeners on
 * it, and a synchronized field holds the latest reading array. Lookup and registration failures
 * are swallowed silently.
 */
package com.anythink.core.express.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.anythink.core.common.context.SdkContext;

public class SensorHelper {

    private static volatile SensorHelper instance;
    Sensor sensor;
    private SensorManager sensorManager;

    private float[] sensorValues;

    private final String tag = "a";

    /**
     * If the SDK has no context or lookup throws, the fields stay null and isSensorAvailable
     * returns false.
     */
    private SensorHelper() {
        Context context = SdkContext.getInstance().getContext();
        if (null != context) {
            try {
                if (null == sensorManager) {
                    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                }

                if (null == sensor) {
                    sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                }
            } catch (Throwable e) {
            }
        }
    }

    public static SensorHelper getInstance() {
        if (null == instance) {
            synchronized (SensorHelper.class) {
                // The second check under the lock stops two racing threads from both building an
                // instance, and volatile publishes it fully built.
                if (null == instance) {
                    instance = new SensorHelper();
                }
            }
        }
        return instance;
    }


    public final void registerListener(SensorEventListener listener) {
        try {
            // A null manager makes this throw, which is caught and ignored.
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
            listener.hashCode();
        } catch (Throwable ignored) {

        }
    }


    public final void unregisterListener(SensorEventListener listener) {
        if (null != sensorManager) {
            try {
                sensorManager.unregisterListener(listener);
                listener.hashCode();
            } catch (Throwable ignored) {

            }
        }
    }


    public final synchronized float[] getSensorValues() {
        return sensorValues;
    }


    public final synchronized void setSensorValues(float[] values) {
        // Keeps the caller's array reference, not a copy.
        this.sensorValues = values;
    }

    public final boolean isSensorAvailable() {
        return sensor != null;
    }

}
