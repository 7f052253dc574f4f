/*
 * Shows a single update button and attaches an UpdateClickListener built from this fragment and
 * code 1, with url fixed at construction.
 */
package app.channels;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.ui.Id;
import app.ui.Layout;
import app.ui.UpdateClickListener;

import bindings.UpdateBinding;

public final class UpdateFragment extends Fragment {

    public UpdateBinding binding;
    public final String url;

    public UpdateFragment(String url) { this.url = url; }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(Layout.fragment_update, (ViewGroup) null, false);
        int viewId = Id.update_btn;
        // If the layout lacks the button, onCreateView throws with the button's resource name
        // instead of returning a view.
        Button button = (Button) ViewBindings.findChildViewById(inflate, viewId);
        if (button != null) {
            binding = new UpdateBinding((LinearLayout) inflate, button);
            button.setOnClickListener(new UpdateClickListener(this, 1));
            return (LinearLayout) binding.root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
