/*
 * Handles the button click of two dialogs, choosing the behavior from kind. Kind 0 reads the
 * network stream form and appends the non-empty header fields to the URL as an option part. It
 * then wraps the URL, subtitle and spinner position in a LinkItem, starts PlayerActivity with it
 * and dismisses the dialog. Any other kind hands the stored starting parameters, fragment and
 * binder to TrackSelectionFragment.populateState, which applies the user's track choices to the
 * player. The three Object fields are cast on each click, so their types must match kind.
 */
package app.player.ui;

import androidx.media3.common.TrackSelectionParameters;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.pro.geesports.MainActivity;
import com.pro.geesports.PlayerActivity;

import androidx.appcompat.app.AlertDialog;

import databinding.NetworkStreamBinding;

import model.LinkItem;

/**
 * Serves two dialogs, picked by kind. For kind 0, owner is the URL form binding, activity is
 * MainActivity and dialog is the AlertDialog. For any other kind, owner is the starting
 * TrackSelectionParameters, activity is the TrackSelectionFragment and dialog is the ModelBinder.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final Object owner;
    public final Object activity;
    public final int kind;
    public final Object dialog;

    /**
     * anchor becomes activity and data becomes dialog. Nothing is checked here, so a mismatch with
     * kind only shows up as a ClassCastException in onClick.
     */
    public DialogActionListener(Object owner, Object anchor, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        activity = anchor;
        this.dialog = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int type) {
        String subtitle;
        switch (this.kind) {
            case 0:
                NetworkStreamBinding form = (NetworkStreamBinding) owner;
                String editingUrl = ((TextInputEditText) form.urlInput).getText().toString();
                boolean empty = TextUtils.isEmpty(editingUrl);
                MainActivity mainActivity = (MainActivity) activity;
                // An empty URL only shows a toast and returns, so nothing is started and this
                // method does not dismiss the dialog.
                if (empty) {
                    Toast.makeText(mainActivity, "Url is empty!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    String editingUrlUa = ((TextInputEditText) form.userAgentInput).getText().toString();
                    String editingUrlCookie = ((TextInputEditText) form.cookieInput).getText().toString();
                    String editingUrlReferer = ((TextInputEditText) form.refererInput).getText().toString();
                    String editingUrlOrigin = ((TextInputEditText) form.originInput).getText().toString();
                    String editingUrlSubtitle = ((TextInputEditText) form.subtitleInput).getText().toString();
                    // Marks where the option part begins, because the first appended character
                    // lands at this index. Example: URL a, no cookie, referer r and user agent u
                    // give a&referer=r&user-agent=u. The '&' at index 1 is then swapped for '|',
                    // giving a|referer=r&user-agent=u.
                    int optionsStart = editingUrl.length();
                    if (!TextUtils.isEmpty(editingUrlCookie)) {
                        editingUrl = editingUrl + "|cookie=" + editingUrlCookie;
                    }
                    if (!TextUtils.isEmpty(editingUrlReferer)) {
                        editingUrl = editingUrl + "&referer=" + editingUrlReferer;
                    }
                    if (!TextUtils.isEmpty(editingUrlOrigin)) {
                        editingUrl = editingUrl + "&origin=" + editingUrlOrigin;
                    }
                    if (!TextUtils.isEmpty(editingUrlUa)) {
                        editingUrl = editingUrl + "&user-agent=" + editingUrlUa;
                    }
                    // Without a cookie the first option opens the option part, as in ChannelsCallback.
                    if (editingUrl.length() > optionsStart && editingUrl.charAt(optionsStart) == '&') {
                        editingUrl = editingUrl.substring(0, optionsStart) + "|" + editingUrl.substring(optionsStart + 1);
                    }
                    // A blank subtitle field leaves subtitle null.
                    if (TextUtils.isEmpty(editingUrlSubtitle)) {
                        subtitle = null;
                    } else {
                        subtitle = editingUrlSubtitle;
                    }
                    // The spinner's zero-based position, not its text, is stored as the link type,
                    // so reordering the spinner items changes the stored types.
                    int selectedItemPosition = ((Spinner) form.typeSpinner).getSelectedItemPosition();
                    LinkItem linkItem = new LinkItem();
                    linkItem.name = null;
                    linkItem.url = editingUrl;
                    linkItem.subtitle = subtitle;
                    linkItem.logo = null;
                    linkItem.type = selectedItemPosition;
                    Intent intent = new Intent(mainActivity, PlayerActivity.class);
                    intent.putExtra("links_model", linkItem);
                    mainActivity.startActivity(intent);
                    ((AlertDialog) dialog).dismiss();
                    return;
                }
            // Every kind other than 0 lands here. On Ok in the track dialog, this applies the
            // fragment's current choices on top of the parameters captured when the dialog was
            // built, and the binder's player receives the result.
            default:
                TrackSelectionFragment fragment = (TrackSelectionFragment) activity;
                ModelBinder binder = (ModelBinder) dialog;
                TrackSelectionFragment.populateState((TrackSelectionParameters) owner, fragment, binder);
                return;
        }
    }
}
