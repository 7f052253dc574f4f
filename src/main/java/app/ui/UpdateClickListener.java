package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.channels.UpdateFragment;

/**
 * The update screen's click listener: kind 1 (the update button) opens the fragment's url.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateFragment fragment;
    public final int kind;

    public UpdateClickListener(UpdateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.url)));
        }
    }
}
