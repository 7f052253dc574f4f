/*
 * Handles a click on a category card. It moves the adapter's highlight and works out the
 * category's link. It then either creates and adds the shared ChannelsFragment or reloads the
 * existing one, and finally switches the hosting activity to the channels view. The fragment is
 * stored on the adapter, so every card's listener reuses the same instance after the first click.
 */
package tv.channels;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.Callback;

import com.pro.geesports.tv.TvActivity;

import fragments.ChannelsFragment;

import model.Category;

import app.ui.Id;

import v4.RemoteLoader;

public final class CategoryClickListener implements View.OnClickListener {
   public final CategoryAdapter adapter;
   public final Category category;
   public final CategoryViewHolder holder;
   public final int position;
   public final String title;

   public CategoryClickListener(CategoryAdapter adapter, CategoryViewHolder holder, int position, Category category, String title) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
      this.category = category;
      this.title = title;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.select(this.holder, this.position);
      String categoryLink = this.category.link;
      // The type must not be null, since equals is called on it below.
      String categoryType = this.category.type;
      // Custom categories keep a relative link, which is prefixed with the server's base URL.
      if(categoryType.equals("custom")) {
         categoryLink = RemoteLoader.fileUrl(this.adapter.context, this.category.link);
      }

      // On the first click, title, link and type are set before the transaction. The commit runs
      // asynchronously, so the fragment's views do not exist yet when this method returns.
      if(this.adapter.channelsFragment == null) {
         ChannelsFragment channelsFragment = new ChannelsFragment();
         channelsFragment.title = this.title;
         channelsFragment.link = categoryLink;
         channelsFragment.type = categoryType;
         this.adapter.channelsFragment = channelsFragment;
         FragmentManager fm = ((FragmentActivity)this.adapter.context).getSupportFragmentManager();
         FragmentTransaction transaction = fm.beginTransaction();
         transaction.add(Id.channels_fragment_container, this.adapter.channelsFragment, null);
         transaction.commit();
      } else {
         // Later clicks drive the fragment's views directly, so its binding must already exist.
         // The title is replaced, a new load for the link starts, and the list is hidden behind
         // the progress bar and scrolled back to the top.
         ChannelsFragment channelsFragment = this.adapter.channelsFragment;
         channelsFragment.title = this.title;
         channelsFragment.link = categoryLink;
         channelsFragment.type = categoryType;
         ((TextView)(channelsFragment.binding.titleView)).setText(this.title);
         Callback categoryCallBack = new Callback(channelsFragment, 25);
         RemoteLoader.load(channelsFragment.link, categoryCallBack);
         channelsFragment.binding.progressBar.setVisibility(View.VISIBLE);
         channelsFragment.binding.emptyView.setVisibility(View.GONE);
         channelsFragment.binding.channelsList.setVisibility(View.GONE);
         ((RecyclerView)channelsFragment.binding.channelsList).scrollToPosition(0);
      }

      ChannelsFragment channels = this.adapter.channelsFragment;
      // Runs on both paths. host.owner must be the TvActivity, which records that channels are
      // open, makes this fragment current and shows only the channels container.
      TvActivity tvActivity = (TvActivity)this.adapter.host.owner;
      tvActivity.channelsOpen = true;
      tvActivity.application.currentFragment = channels;
      tvActivity.binding.mainView.setVisibility(View.GONE);
      tvActivity.binding.mainContainer.setVisibility(View.GONE);
      tvActivity.binding.channelsContainer.setVisibility(View.VISIBLE);
   }
}
