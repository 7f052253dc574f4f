package extras;

import android.content.Intent;

import models.AppDetail;

/**
 * Reads the "appDetail" extra with the typed call of API 33 and later.
 */
public final class IntentExtras {
    public static Object getAppDetail(Intent intent) {
        return intent.getParcelableExtra("appDetail", AppDetail.class);
    }
}
