/*
 * Shows a screen with a message, a progress bar and a list. onCreateView binds the three views,
 * and every onResume fetches the application object, starts fresh empty item lists and calls
 * showLoading. showLoading hides the message and the list, shows the progress bar and posts a task
 * to the main looper one second later. randomSet is a static helper that draws distinct random
 * indices.
 */
package app.channels;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.Id;
import app.ui.Layout;
import app.ui.adapter.MultiTypeAdapter;

import bindings.LayoutBinding;

import com.pro.geesports.app.ProApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

public class MoreFragment extends Fragment {

    public LayoutBinding binding;
    public ProApplication app;

    public ArrayList<Object> cachedItems;

    public MultiTypeAdapter adapter;
    public MultiTypeAdapter channelsAdapter;

    public ArrayList<Object> shuffledItems;

    /** Picks distinct random indices below maxRange, at most numbersNeeded of them. */
    public static HashSet<Integer> randomSet(int maxRange, int numbersNeeded) {
        Random randomNumberGenerator = new Random();
        HashSet<Integer> randomNumberSet = new HashSet<>();

        // Example: maxRange 10 and numbersNeeded 3 give three distinct values from 0 to 9, while
        // maxRange 2 and numbersNeeded 5 cap the size at 2 and return {0, 1}. The cap keeps the
        // loop finite, since only maxRange distinct values exist, and maxRange 0 returns an empty
        // set without drawing.
        int maxSetSize = (maxRange > numbersNeeded) ? numbersNeeded : maxRange;
        while (randomNumberSet.size() < maxSetSize) {
            // The set drops duplicates, so the loop may draw more times than the final size.
            randomNumberSet.add(randomNumberGenerator.nextInt(maxRange));
        }

        return randomNumberSet;
    }

    public final void showLoading() {
        // show loading
        ((TextView) binding.messageView).setVisibility(View.GONE);
        ((RecyclerView) binding.listView).setVisibility(View.GONE);
        ((ProgressBar) binding.progressView).setVisibility(View.VISIBLE);

        // The delayed task runs on the main thread after 1000 ms, and nothing here cancels it if
        // the fragment leaves the screen first.
        new Handler(Looper.getMainLooper()).postDelayed(new tasks.HideLoadingRunnable(this, 24), 1000L);
    }

    @Override
    public final void onResume() {
        super.onResume();
        app = (ProApplication) requireActivity().getApplication();
        // Fresh lists on every resume drop anything gathered on the previous visit.
        cachedItems = new ArrayList<>();
        shuffledItems = new ArrayList<>();

        showLoading();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(Layout.fragment_more, null, false);
        // id tracks the lookup just attempted, so the exception at the end names the missing view.
        int id = Id.not_available;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if(textView != null){
            id = Id.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if(progressBar != null){
                id = Id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if(recyclerView != null){
                    binding = new LayoutBinding((LinearLayout) view, textView, progressBar, recyclerView, 3);
                    return (LinearLayout) view;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
