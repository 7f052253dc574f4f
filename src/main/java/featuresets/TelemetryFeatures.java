package featuresets;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.base.zaf;

/**
 * The client telemetry API's features, as play-services-base declares them.
 */
public final class TelemetryFeatures {
    public static final Feature telemetry = zaf.zaa;
    public static final Feature[] all = zaf.zab;
}
