/*
 * Builds the home screen. onCreateView looks up every required view, wraps them in a binding,
 * wires the tab, message and refresh listeners, redraws any events it already holds and then calls
 * showBanner. showEvents stores the event array and splits it into all, cricket, football and
 * other lists. It publishes the full list to the application object and feeds the list for
 * selectedTab to a single adapter that it creates on first use. showBanner chooses between an
 * image request through loadBanner and a WebView page, so binding must be set before events or the
 * banner are shown.
 */
package app.channels;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.Id;
import app.ui.Layout;
import app.ui.adapter.MultiTypeAdapter;

import bindings.EventFragmentBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.pro.geesports.app.ProApplication;

import parser.JsonSplitter;

import server.AdServer;

import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The main home screen of the application.
 * This fragment displays a list of events, allows filtering by category (All, Cricket, Football, Other),
 * and can display a banner which can be either a simple image or HTML content.
 */
public final class HomeFragment extends Fragment {

    /**
     * Set in onCreateView; every other method reads views through it, so none of them may run
     * before the view has been created.
     */
    public EventFragmentBinding binding;
    /**
     * Taken from the hosting activity in onCreateView; showEvents writes the full item list into
     * its entries field.
     */
    public ProApplication app;

    /** List containing all fetched items. */
    public List<Object> allItems;
    /** List containing only cricket-related items. */
    public List<Object> cricketItems;
    /** List containing only football-related items. */
    public List<Object> footballItems;
    /** List containing other sport related items. */
    public List<Object> otherItems;

    /**
     * Last array passed to showEvents, kept so onCreateView can redraw the list when the view is
     * rebuilt.
     */
    public JSONArray events;
    /**
     * Placed in the message card on each onCreateView, so it must be set before the view is
     * created to appear.
     */
    public String message;
    public String messageUrl;
    public String bannerAd;
    public String bannerAction;

    /** The selected tab's indicator, the "All" tab's at first. */
    public CircleImageView selectedIcon;
    /** The selected tab's card, the "All" tab's at first. */
    public MaterialCardView selectedBorder;

    /** The adapter for the main RecyclerView. */
    public MultiTypeAdapter adapter;

    /** The currently selected tab index (0=All, 1=Cricket, 2=Football, 3=Other). */
    public int selectedTab;


    /**
     * Loads the banner content into an ImageView using the Glide library.
     * Sets a listener to handle successful image loading.
     * @see BannerDrawableListener
     */
    public final void loadBanner() {
        // Glide is tied to the context rather than to bannerImg, and submit() starts a load with
        // no view target, so the drawable reaches the screen only through BannerDrawableListener.
        RequestManager requestManager = Glide.with(requireContext());
        RequestBuilder requestBuilder = requestManager.asDrawable().load(bannerAd).listener(new BannerDrawableListener(this));
        requestBuilder.submit();
        // The click handler is registered before the image arrives and is built with code 5, while
        // the tab listeners use 0 to 3 and the message card uses 4.
        binding.bannerImg.setOnClickListener(new HomeClickListener(this, 5));
    }

    /**
     * Determines the type of banner (image URL or HTML content) and displays it.
     * It handles both direct URLs and Base64 encoded HTML.
     */
    public final void showBanner() {
        boolean isBase64 = false;
        if (!bannerAd.contains("http://") && !bannerAd.contains("https://")) {
            try {
                // Base64.decode throws IllegalArgumentException on malformed input, so the catch
                // below is what leaves isBase64 false.
                if (Base64.decode(bannerAd, 0) != null) {
                    isBase64 = true;
                }
            } catch (IllegalArgumentException ignored) {
            }
            // Text that is neither a link nor valid Base64 hides the whole banner area (8 is
            // View.GONE).
            if (!isBase64) {
                binding.bannerLayout.setVisibility(8);
                return;
            } else {
                // The decoded bytes become text in the platform default charset and fall into
                // three cases: script or *ad content goes to the WebView, an embedded link calls
                // loadBanner, which still passes the original bannerAd text to Glide, and anything
                // else hides the banner.
                String decodedContent = new String(Base64.decode(bannerAd, 0));
                if (decodedContent.contains("<script") || decodedContent.contains("*ad")) {
                    try {
                        String url = "http://localhost:5050/"; // Default address, replaced when the content carries its own link.
                        if (decodedContent.contains("*ad")) {
                            url = decodedContent.split("\\*")[0];
                        } else {
                            // Create the shared instance once.
                            synchronized (AdServer.class) {
                                // The lock on the class keeps two callers from each creating an
                                // instance; the first script banner creates the shared AdServer,
                                // and later ones reuse it and replace both its raw html and the
                                // page built around it, so the instance holds the most recent
                                // markup.
                                AdServer current = AdServer.instance;
                                if (current == null) {
                                    AdServer.instance = new AdServer(decodedContent);
                                } else {
                                    current.html = decodedContent;
                                    // The wrapper centres the markup in a full-height body with a
                                    // transparent background, matching the transparent WebView
                                    // background set below.
                                    current.page = "<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n    <meta charset=\"UTF-8\">\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n    <title>Ad</title>\n    <style>\n        body {\n            display: flex;\n            justify-content: center;\n            align-items: center;\n            height: 100vh;\n            margin: 0;\n            background: transparent;\n        }\n    </style>\n</head>\n<body>\n"
                                            + current.html + "</body>\n</html>";
                                }
                            }
                        }
                        // The WebView path hides the image view, so only one form of the banner is
                        // visible at a time.
                        binding.bannerImg.setVisibility(8);
                        binding.bannerWeb.setBackgroundColor(0);
                        // Links followed inside the ad leave the WebView through
                        // ExternalLinkWebViewClient, except the localhost address, which loads in
                        // place.
                        binding.bannerWeb.setWebViewClient(new ExternalLinkWebViewClient(this));
                        binding.bannerWeb.setWebChromeClient(new WebChromeClient());
                        // JavaScript and DOM storage are enabled because this branch is taken for
                        // content containing <script; mixed content compatibility mode lets a
                        // secure page still load some plain HTTP resources.
                        binding.bannerWeb.getSettings().setJavaScriptEnabled(true);
                        binding.bannerWeb.getSettings().setDomStorageEnabled(true);
                        binding.bannerWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        binding.bannerWeb.getSettings().setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36");
                        // Loads either the localhost address or the link cut from a *ad string.
                        binding.bannerWeb.loadUrl(url);
                        binding.bannerWeb.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        // An IOException raised in the block is logged and shown in a toast; the
                        // banner views stay as they were when it was thrown.
                        Log.e("Error", "", e);
                        Toast.makeText(requireActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else if (decodedContent.contains("http://") || decodedContent.contains("https://")) {
                    loadBanner();
                } else {
                    binding.bannerLayout.setVisibility(8);
                }
            }
        } else {
            loadBanner();
        }
    }

    /**
     * Splits the incoming event data into per-category lists
     * and updates the RecyclerView adapter.
     * @see JsonSplitter
     * @param events The JSONArray containing the event data.
     */
    public final void showEvents(JSONArray events) {
        // Storing the array lets onCreateView replay it after the view is recreated.
        this.events = events;
        // JsonSplitter.split must return at least four lists in the order all, cricket, football,
        // other; fewer would throw IndexOutOfBoundsException below.
        ArrayList<List<Object>> splitLists = JsonSplitter.split(events);
        allItems = splitLists.get(0);
        cricketItems = splitLists.get(1);
        footballItems = splitLists.get(2);
        otherItems = splitLists.get(3);

        // The application object gets the same list instance as allItems, so changes to one show
        // in the other.
        app.entries = allItems;

        // Stop refreshing indicator.
        binding.swipeRefresh.setRefreshing(false);

        final List<Object> allItemsList = this.allItems;

        List<Object> itemsList;
        // Example: with selectedTab 2 the adapter gets footballItems; 0 and any value outside 1 to
        // 3 fall back to the full list.
        switch (selectedTab) {
            case 1:
                itemsList = this.cricketItems;
                break;
            case 2:
                itemsList = this.footballItems;
                break;
            case 3:
                itemsList = this.otherItems;
                break;
            default:
                itemsList = allItemsList;
        }

        // The adapter and layout manager are attached only once; later refreshes hand the new list
        // to the same adapter and keep the RecyclerView's setup.
        if (adapter == null) {
            MultiTypeAdapter adapter = new MultiTypeAdapter(requireContext(), itemsList);
            this.adapter = adapter;
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        } else {
            adapter.setItems(itemsList);
        }
    }

    /**
     * Opens a given URL in a web browser.
     * @param url The URL to open.
     */
    public final void openUrl(String url) {
        // Uses a plain VIEW intent with no package, so the system picks the handler; with none
        // installed the exception message is shown as a toast instead of crashing.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Initializes the fragment's view, binds UI components, sets up listeners,
     * and triggers the display of the initial data and banner.
     *
     * @param layoutInflater The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param viewGroup The parent view that the fragment's UI should be attached to.
     * @return The root View for this fragment.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without a parent; the root itself is cast to SwipeRefreshLayout below, so the
        // layout's top element must be one.
        View root = layoutInflater.inflate(Layout.fragment_event, (ViewGroup) null, false);
        // viewId always holds the id of the lookup just attempted, so when any lookup returns null
        // the exception at the end names that exact view.
        int viewId = Id.banner_img;
        ImageView bannerImg = (ImageView) ViewBindings.findChildViewById(root, viewId);
        if (bannerImg != null) {
            viewId = Id.banner_layout;
            LinearLayout bannerLayout = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
            if (bannerLayout != null) {
                viewId = Id.banner_temp_layout;
                LinearLayout bannerTempLayout = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
                if (bannerTempLayout != null) {
                    viewId = Id.banner_web;
                    WebView bannerWeb = (WebView) ViewBindings.findChildViewById(root, viewId);
                    if (bannerWeb != null) {
                        viewId = Id.message_card;
                        MaterialCardView messageCard = (MaterialCardView) ViewBindings.findChildViewById(root, viewId);
                        if (messageCard != null) {
                            viewId = Id.message_txt;
                            TextView messageTxt = (TextView) ViewBindings.findChildViewById(root, viewId);
                            if (messageTxt != null) {
                                viewId = Id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
                                if (recyclerView != null) {
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root;
                                    viewId = Id.tab_all;
                                    MaterialCardView tabAll = (MaterialCardView) ViewBindings.findChildViewById(root, viewId);
                                    if (tabAll != null) {
                                        viewId = Id.tab_all_selected;
                                        CircleImageView tabAllSelected = (CircleImageView) ViewBindings.findChildViewById(root, viewId);
                                        if (tabAllSelected != null) {
                                            viewId = Id.tab_cric;
                                            MaterialCardView tabCric = (MaterialCardView) ViewBindings.findChildViewById(root, viewId);
                                            if (tabCric != null) {
                                                viewId = Id.tab_cric_selected;
                                                CircleImageView tabCricSelected = (CircleImageView) ViewBindings.findChildViewById(root, viewId);
                                                if (tabCricSelected != null) {
                                                    viewId = Id.tab_foot;
                                                    MaterialCardView tabFoot = (MaterialCardView) ViewBindings.findChildViewById(root, viewId);
                                                    if (tabFoot != null) {
                                                        viewId = Id.tab_foot_selected;
                                                        CircleImageView tabFootSelected = (CircleImageView) ViewBindings.findChildViewById(root, viewId);
                                                        if (tabFootSelected != null) {
                                                            viewId = Id.tab_other;
                                                            MaterialCardView tabOther = (MaterialCardView) ViewBindings.findChildViewById(root, viewId);
                                                            if (tabOther != null) {
                                                                viewId = Id.tab_other_selected;
                                                                CircleImageView tabOtherSelected = (CircleImageView) ViewBindings.findChildViewById(root, viewId);
                                                                if (tabOtherSelected != null) {
                                                                    // The root is passed twice, once as the binding root
                                                                    // and once as swipeRefresh.
                                                                    EventFragmentBinding binding = new EventFragmentBinding(swipeRefreshLayout, bannerImg, bannerLayout, bannerWeb, messageCard, messageTxt, recyclerView, swipeRefreshLayout, tabAll, tabAllSelected, tabCric, tabCricSelected, tabFoot, tabFootSelected, tabOther, tabOtherSelected);
                                                                    this.binding = binding;
                                                                    // The spinner shows until showEvents stops it, which
                                                                    // happens just below when events are already held.
                                                                    binding.swipeRefresh.setRefreshing(true);
                                                                    // app must be set before showEvents runs, since
                                                                    // showEvents writes to app.entries.
                                                                    this.app = (ProApplication) requireActivity().getApplication();
                                                                    // Each new view records the All tab's indicator and
                                                                    // card as selected; selectedTab is left unchanged
                                                                    // here.
                                                                    this.selectedIcon = this.binding.tabAllSelected;
                                                                    this.selectedBorder = this.binding.tabAll;
                                                                    // The tab codes 0 to 3 are passed in the same order
                                                                    // as the selectedTab values for All, Cricket,
                                                                    // Football and Other.
                                                                    this.binding.tabAll.setOnClickListener(new HomeClickListener(this, 0));
                                                                    this.binding.tabCric.setOnClickListener(new HomeClickListener(this, 1));
                                                                    this.binding.tabFoot.setOnClickListener(new HomeClickListener(this, 2));
                                                                    this.binding.tabOther.setOnClickListener(new HomeClickListener(this, 3));
                                                                    JSONArray currentData = this.events;
                                                                    if (currentData != null) {
                                                                        showEvents(currentData);
                                                                    }
                                                                    this.binding.swipeRefresh.setOnRefreshListener(new HomeCallback(this));
                                                                    this.binding.messageTxt.setText(this.message);
                                                                    // Selected state is what lets a TextView run a
                                                                    // marquee scroll, if the layout enables one.
                                                                    this.binding.messageTxt.setSelected(true);
                                                                    this.binding.messageCard.setOnClickListener(new HomeClickListener(this, 4));
                                                                    // showBanner runs on every view creation, so the
                                                                    // WebView or image request is set up anew each time.
                                                                    showBanner();
                                                                    return this.binding.root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the stored id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
}
