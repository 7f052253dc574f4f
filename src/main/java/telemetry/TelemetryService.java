/*
 * Describes how to bind to the telemetry service: its descriptor and start action, the minimum APK
 * version it reports, the features it offers and the extras sent with the connection request. The
 * settings given at construction feed those extras, and asInterface turns the returned binder into
 * a TelemetryProxy.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import client.ClientConfig;

import connection.ConnectionListener;

import com.google.android.gms.common.Feature;

import featuresets.TelemetryFeatures;

import service.ServiceClient;
import service.TelemetryOptions;

public final class TelemetryService extends ServiceClient {
   public final TelemetryOptions settings;

   public TelemetryService(Context context, Looper looper, ClientConfig config, TelemetryOptions settings, ConnectionListener connectedListener, ConnectionListener failedListener) {
      super(context, looper, 270, config, connectedListener, failedListener);
      this.settings = settings;
   }

   @Override
   public final int minApkVersion() {
      return 203400000;
   }

   @Override
   public final IInterface asInterface(IBinder iBinder) {
      String interfaceName = "com.google.android.gms.common.internal.service.IClientTelemetryService";
      if (iBinder == null) {
         return null;
      } else {
         IInterface iface = iBinder.queryLocalInterface(interfaceName);
         // queryLocalInterface returns a non-null object only when the binder lives in this
         // process and implements this descriptor. An existing TelemetryProxy is reused; anything
         // else is wrapped with transaction code 2.
         return (iface instanceof TelemetryProxy) ? (TelemetryProxy) iface : new TelemetryProxy(iBinder, interfaceName, 2);
      }
   }

   @Override
   public final Feature[] apiFeatures() {
      return TelemetryFeatures.all;
   }

   @Override
   public final Bundle serviceRequestExtras() {
      TelemetryOptions options = this.settings;
      Bundle bundle = new Bundle();
      String api = options.api;
      // The "api" key is added only when options.api is non-null, so a null value yields an empty
      // bundle rather than a null entry.
      if(api != null) {
         bundle.putString("api", api);
      }

      return bundle;
   }

   @Override
   public final String serviceDescriptor() {
      return "com.google.android.gms.common.internal.service.IClientTelemetryService";
   }

   @Override
   public final String startServiceAction() {
      return "com.google.android.gms.common.telemetry.service.START";
   }

   @Override
   public final boolean usesTelemetry() {
      return true;
   }
}
