package player;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the settings list (media3-ui's exo_styled_sub_settings_list_item): its label and check.
 */
public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final View checkView;

    public SettingViewHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(androidx.media3.ui.R.id.exo_text);
        this.checkView = itemView.findViewById(androidx.media3.ui.R.id.exo_check);
    }
}
