/*
 * Wraps a telemetry service binder, passing the binder, its interface name and a transaction code
 * unchanged to the superclass constructor.
 */
package telemetry;

import android.os.IBinder;

public final class TelemetryProxy extends com.google.android.gms.internal.cast.a_2 {
   public TelemetryProxy(IBinder delegate, String interfaceName, int stubTransactionCode) {
      super(delegate, interfaceName, stubTransactionCode);
   }
}
