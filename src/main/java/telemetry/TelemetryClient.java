/*
 * Sends telemetry records to a remote service. A static API definition is built once when the
 * class loads. Each request is packaged as a call that declares the telemetry feature and carries
 * the data, then handed to the inherited execute method.
 */
package telemetry;

import android.content.Context;

import api.ApiClient;
import api.CallSettings;
import api.ClientOptions;

import apidef.ApiDefinition;

import builders.ClientBuilder;

import calls.CallBuilder;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.Feature;

import featuresets.TelemetryFeatures;

import remote.RemoteCall;

import com.google.android.gms.common.internal.TelemetryData;

import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends ApiClient {
   public static final ApiDefinition API;

   static {
      Api.ClientKey clientKey = new Api.ClientKey();
      ClientBuilder clientBuilder = new ClientBuilder(5);
      API = new ApiDefinition("ClientTelemetry.API", clientBuilder, clientKey);
   }

   public TelemetryClient(Context context, ApiDefinition api, ClientOptions options, CallSettings settings) {
      super(context, api, options, settings);
   }

   /**
    * Returns the Task produced by execute. The call lists TelemetryFeatures.telemetry as its
    * feature and wraps the given data in a RemoteCall.
    */
   public final Task sendTelemetryRequest(TelemetryData telemetryData) {
      CallBuilder builder = CallBuilder.create();
      builder.features = new Feature[]{TelemetryFeatures.telemetry};
      builder.autoResolve = false;
      builder.call = new RemoteCall(telemetryData, 12);
      return this.execute(2, builder.build());
   }
}
