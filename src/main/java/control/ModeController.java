package control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.pro.geesports.MainActivity;
import com.pro.geesports.tv.TvActivity;

import models.AppDetail;

/**
 * The platform choice: mode 0 opens the phone UI (MainActivity), mode 1 the TV UI (TvActivity),
 * each with the "appDetail" extra; the start screen and its dialog close.
 */
public final class ModeController {
    public final Activity activity;
    public final AppDetail appDetail;
    public Dialog dialog;
    public int mode;

    public ModeController(Activity activity, AppDetail appDetail) {
        this.activity = activity;
        this.appDetail = appDetail;
    }

    public void update() {
        Intent intent = new Intent(activity, mode == 0 ? MainActivity.class : TvActivity.class);
        intent.putExtra("appDetail", appDetail);
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
