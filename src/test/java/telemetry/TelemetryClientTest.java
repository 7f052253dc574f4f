/*
 * Sends one telemetry record through TelemetryClient to TelemetryServiceHost, a binder that
 * Robolectric returns when the client binds the telemetry start intent. It then checks that the
 * returned task succeeded and that the host kept exactly that record.
 */
package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import api.CallSettings;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.TelemetryOptions;
import service.TelemetryServiceHost;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    @Test
    public void recordReachesTheTelemetryServiceAndTheTaskCompletes() {
        Application app = RuntimeEnvironment.getApplication();
        TelemetryServiceHost host = new TelemetryServiceHost();
        Intent start = new Intent("com.google.android.gms.common.telemetry.service.START").setPackage("com.google.android.gms");
        // Binding this action and package yields the host, whose descriptor the service client
        // checks before it counts as connected.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(start, new ComponentName("com.google.android.gms", "Telemetry"), host);
        TelemetryClient client = new TelemetryClient(app, TelemetryClient.API, new TelemetryOptions("stats"), new CallSettings(Looper.getMainLooper()));

        Task task = client.sendTelemetryRequest(new TelemetryData(7, null));
        // The bind callback and the queued call run on the main looper, so nothing is sent until
        // it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isSuccessful());
        assertEquals(1, host.received.size());
        // Reads back the int the record was made with, 7.
        assertEquals(7, host.received.get(0).zaa());
    }
}
