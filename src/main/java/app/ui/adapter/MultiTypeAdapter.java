/*
 * One RecyclerView adapter serves three lists, and the constructor fixes the mode: channel cards
 * (0), event cards (1) or a navigation menu (2) driven by a NavigationPresenter. Every overridden
 * method switches on mode. data holds either the Context used for inflating, Glide and click
 * listeners, or the presenter. In mode 2, rebuildItems flattens the presenter's visible menu into
 * header, separator and text items, and getItemViewType maps those onto the four layouts that
 * onCreateViewHolder inflates. setItems replaces the list with a copy and redraws every row.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.internal.NavigationMenuItemTint;
import com.google.android.material.internal.NavigationMenuItemView;
import com.pro.geesports.app.ProApplication;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.core.view.ViewCompat;

import model.Channel;
import model.Event;

import navigation.HeaderItem;
import navigation.ItemAccessibilityDelegate;
import navigation.NavigationItem;
import navigation.NavigationPresenter;
import navigation.NavigationViewHolder;
import navigation.NormalViewHolder;
import navigation.SeparatorItem;
import navigation.SimpleViewHolder;
import navigation.TextItem;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.Drawables;
import app.ui.Id;
import app.ui.Layout;

import util.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Holds the Context in modes 0 and 1 and the NavigationPresenter in mode 2. Each use casts it
    * back to the type its mode implies.
    */
   public final Object data;
   /**
    * In modes 0 and 1 this holds the application object. In mode 2 it holds the checked MenuItemImpl
    * and starts null, so the first setCheckedItem has nothing to uncheck.
    */
   public Object selectedItem;
   /**
    * Holds Channel objects in mode 0, Event objects in mode 1 and NavigationItem objects in mode
    * 2. Because the list is raw, every read is cast.
    */
   public ArrayList items;
   /**
    * rebuildItems returns at once while this is true, so a call made during a rebuild does
    * nothing.
    */
   public boolean updating;
   public final int mode;

   /**
    * Java picks the constructor by static type. An argument declared as ArrayList lands here in
    * mode 0, and the list itself is kept rather than copied. The context must be a
    * FragmentActivity whose application is a ProApplication, or the cast throws.
    */
   public MultiTypeAdapter(Context context, ArrayList items) {
      super();
      this.mode = 0;
      this.data = context;
      this.selectedItem = (ProApplication) ((FragmentActivity) context).getApplication();
      this.items = items;
   }

   /**
    * An argument declared only as List lands here in mode 1, and the list is copied, so later
    * changes to the caller's list are not seen.
    */
   public MultiTypeAdapter(Context context, List items) {
      super();
      this.mode = 1;
      this.data = context;
      this.selectedItem = (ProApplication) ((FragmentActivity) context).getApplication();
      this.items = new ArrayList<>(items);
   }

   /**
    * The menu is flattened immediately. selectedItem is left null until a checked item is met.
    */
   public MultiTypeAdapter(NavigationPresenter presenter) {
      super();
      this.mode = 2;
      this.data = presenter;
      this.items = new ArrayList<>();
      this.rebuildItems();
   }

   /**
    * All three modes return the size of the same list.
    */
   @Override
   public int getItemCount() {
      switch (this.mode) {
         case 0:
            return this.items.size();
         case 1:
            return this.items.size();
         default:
            return this.items.size();
      }
   }

   /**
    * The id is the position, so ids shift whenever rows are inserted or removed.
    */
   @Override
   public long getItemId(int position) {
      switch (this.mode) {
         case 0:
            return (long) position;
         case 1:
            return (long) position;
         default:
            return (long) position;
      }
   }

   @Override
   public int getItemViewType(int position) {
      switch (this.mode) {
         case 0:
         case 1:
            // Each row gets its own view type, and RecyclerView only reuses a holder for the same
            // type. A channel or event holder is therefore only rebound to the same index.
            // onCreateViewHolder ignores the type in these modes.
            return position;
         default:
            NavigationItem item = (NavigationItem) this.items.get(position);
            int viewType;
            if (item instanceof SeparatorItem) {
               viewType = 2;
            } else if (item instanceof HeaderItem) {
               viewType = 3;
            } else {
               if (!(item instanceof TextItem)) {
                  throw new RuntimeException("Unknown item type.");
               }

               // A text item that has a submenu is drawn as a subheader (1), otherwise as a normal
               // entry (0). The header, always at index 0 after a rebuild, gets 3.
               viewType = ((TextItem) item).menuItem.hasSubMenu() ? 1 : 0;
            }

            return viewType;
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (this.mode) {
         case 0: {
            ChannelCardHolder channelHolder = (ChannelCardHolder) holder;
            Channel channel = (Channel) this.items.get(position);
            channelHolder.nameText.setText(channel.name);
            // A channel without a logo URL shows the bundled icon directly. Otherwise Glide shows
            // the same icon until the logo loads.
            if (channel.logoUrl == null) {
               channelHolder.logo.setImageResource(Drawables.icon);
            } else {
               RequestBuilder request = (RequestBuilder) Glide
                  .with((Context)this.data)
                  .load(channel.logoUrl)
                  .placeholder(Drawables.icon);
               request.into(channelHolder.logo);
            }

            // A fresh listener is made on every bind, so the click always refers to the channel
            // now shown in this card.
            channelHolder.card.setOnClickListener(new CardClickListener(this, channel, 0));
            break;
         }
         case 1: {
            EventViewHolder eventHolder = (EventViewHolder) holder;
            Event event = (Event) this.items.get(position);
            eventHolder.eventText.setText(event.title + " | " + event.subtitle);
            eventHolder.teamAName.setText(event.teamAName);
            eventHolder.teamBName.setText(event.teamBName);
            // This must run before the delayed post below, or it would cancel the callback just
            // queued for this event.
            eventHolder.handler.removeCallbacksAndMessages(null);
            // Live events hide the date, time and end marker and start the animation.
            if (DateTimeUtils.isLive(event.date, event.time)) {
               eventHolder.dateText.setVisibility(View.GONE);
               eventHolder.timeText.setVisibility(View.GONE);
               eventHolder.liveEnd.setVisibility(View.GONE);
               eventHolder.liveAnimView.setVisibility(View.VISIBLE);
               eventHolder.liveAnimView.playAnimation();
            } else {
               // Only events dated today get the delayed switch. The delay comes from
               // millisUntil(event.time); an unreadable time (-1) gets none.
               if (DateTimeUtils.isToday(event.date) && DateTimeUtils.millisUntil(event.time) >= 0) {
                  // switch the card to its live state once the start time is reached
                  eventHolder.handler
                     .postDelayed(() -> {
                        eventHolder.dateText.setVisibility(View.GONE);
                        eventHolder.timeText.setVisibility(View.GONE);
                        eventHolder.liveAnimView.setVisibility(View.VISIBLE);
                     }, DateTimeUtils.millisUntil(event.time));
               }

               // toLocal receives "date|time", and the result is split on the pipe, which is
               // escaped because split takes a regex. "D|T" becomes d in time[0] and t in time[1].
               // A result without a pipe makes time[1] throw ArrayIndexOutOfBoundsException.
               String[] time = DateTimeUtils.toLocal(event.date + "|" + event.time).split("\\|");
               eventHolder.dateText.setText(time[0]);
               eventHolder.timeText.setText(DateTimeUtils.formatTime(time[1]));
               // Visibilities are set explicitly because a reused holder may still show the live
               // state of an earlier event.
               eventHolder.dateText.setVisibility(View.VISIBLE);
               eventHolder.timeText.setVisibility(View.VISIBLE);
               eventHolder.liveEnd.setVisibility(View.GONE);
               eventHolder.liveAnimView.setVisibility(View.GONE);
            }

            // Both flags load through Glide with the bundled icon as placeholder. No null check is
            // made on the flag URLs here.
            RequestBuilder teamARequest = (RequestBuilder) Glide
               .with((Context)this.data)
               .load(event.teamAFlag)
               .placeholder(Drawables.icon);
            teamARequest.into(eventHolder.teamAFlag);
            RequestBuilder teamBRequest = (RequestBuilder) Glide
               .with((Context)this.data)
               .load(event.teamBFlag)
               .placeholder(Drawables.icon);
            teamBRequest.into(eventHolder.teamBFlag);
            eventHolder.card.setOnClickListener(new CardClickListener(this, event, 1));
            break;
         }
         default: {
            RecyclerView.ViewHolder navigationHolder = (NavigationViewHolder) holder;
            // The row type is recomputed from the item rather than read from the holder.
            int itemViewType = this.getItemViewType(position);
            ArrayList<NavigationItem> menuItems = this.items;
            NavigationPresenter presenter = (NavigationPresenter) this.data;
            View itemView = ((NavigationViewHolder) navigationHolder).itemView;
            switch (itemViewType) {
               case 0:
                  NavigationMenuItemView menuItemView = (NavigationMenuItemView) itemView;
                  NavigationMenuItemTint.setIconTintList(menuItemView, presenter.iconTintList);
                  if (presenter.textAppearance != 0) {
                     menuItemView.setTextAppearance(presenter.textAppearance);
                  }

                  if (presenter.textColor != null) {
                     menuItemView.setTextColor(presenter.textColor);
                  }

                  // newDrawable gives each row its own Drawable built from the shared constant
                  // state, so one row's drawable state is not drawn on the others. A null
                  // background also clears any background left from an earlier bind.
                  Drawable background = presenter.itemBackground != null ? presenter.itemBackground.getConstantState().newDrawable() : null;
                  menuItemView.setBackground(background);
                  if (presenter.itemForeground != null) {
                     menuItemView.setForeground(presenter.itemForeground.getConstantState().newDrawable());
                  }

                  TextItem item = (TextItem) menuItems.get(position);
                  menuItemView.setNeedsEmptyIcon(item.needsEmptyIcon);
                  // The horizontal padding is applied to both left and right, and the vertical
                  // padding to both top and bottom.
                  menuItemView.setPadding(presenter.itemHorizontalPadding, presenter.itemVerticalPadding, presenter.itemHorizontalPadding, presenter.itemVerticalPadding);
                  menuItemView.setIconPadding(presenter.itemIconPadding);
                  if (presenter.hasCustomIconSize) {
                     menuItemView.setIconSize(presenter.itemIconSize);
                  }

                  menuItemView.setMaxLines(presenter.itemMaxLines);
                  // initialize fills title, icon and check state from the menu item. The styling
                  // above runs first.
                  menuItemView.initialize(item.menuItem, 0);
                  ViewCompat.setAccessibilityDelegate(menuItemView, new ItemAccessibilityDelegate(this, position, false));
                  break;
               case 1:
                  final TextView subHeader = (TextView) itemView;
                  subHeader.setText(((TextItem) menuItems.get(position)).menuItem.getTitle());
                  if (presenter.subheaderTextAppearance != 0) {
                     subHeader.setTextAppearance(presenter.subheaderTextAppearance);
                  }

                  // Only the left and right padding come from the presenter's insets; the top and
                  // bottom padding of the inflated view are kept.
                  subHeader.setPadding(presenter.subheaderInsetStart, subHeader.getPaddingTop(), presenter.subheaderInsetEnd, subHeader.getPaddingBottom());
                  if (presenter.subheaderTextColor != null) {
                     subHeader.setTextColor(presenter.subheaderTextColor);
                  }

                  ViewCompat.setAccessibilityDelegate(subHeader, new ItemAccessibilityDelegate(this, position, true));
                  break;
               case 2:
                  SeparatorItem separatorItem = (SeparatorItem) menuItems.get(position);
                  // The vertical padding comes from the separator itself, so a separator placed
                  // before a submenu title has no bottom padding.
                  itemView.setPadding(presenter.dividerInsetStart, separatorItem.paddingTop, presenter.dividerInsetEnd, separatorItem.paddingBottom);
                  break;
               case 3:
                  // The header's content is the presenter's own layout, so only the accessibility
                  // delegate is set here.
                  ViewCompat.setAccessibilityDelegate(itemView, new ItemAccessibilityDelegate(this, position, true));
            }
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // holder stays null when mode 2 receives a view type other than 0 to 3.
      RecyclerView.ViewHolder holder = null;
      LinearLayout header;
      switch (this.mode) {
         case 0:
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(Layout.item_channel, parent, false);
            holder = new ChannelCardHolder(view);
            ((ChannelCardHolder) holder).card = view.findViewById(Id.channel_card);
            ((ChannelCardHolder) holder).nameText = view.findViewById(Id.channel_text_view);
            ((ChannelCardHolder) holder).logo = view.findViewById(Id.channel_img);
            break;
         case 1:
            view = LayoutInflater.from(parent.getContext()).inflate(Layout.item_event, parent, false);
            holder = new EventViewHolder(view);
            ((EventViewHolder) holder).card = view.findViewById(Id.event_card);
            ((EventViewHolder) holder).teamAFlag = view.findViewById(Id.teamAFlag);
            ((EventViewHolder) holder).teamBFlag = view.findViewById(Id.teamBFlag);
            ((EventViewHolder) holder).teamAName = view.findViewById(Id.teamAName);
            ((EventViewHolder) holder).teamBName = view.findViewById(Id.teamBName);
            ((EventViewHolder) holder).dateText = view.findViewById(Id.date_text);
            ((EventViewHolder) holder).timeText = view.findViewById(Id.time_text);
            ((EventViewHolder) holder).eventText = view.findViewById(Id.event_text);
            ((EventViewHolder) holder).liveEnd = view.findViewById(Id.live_end);
            ((EventViewHolder) holder).liveAnimView = view.findViewById(Id.live_anim_view);
            break;
         default:
            NavigationPresenter presenter = (NavigationPresenter) this.data;
            switch (viewType) {
               case 0:
                  view = presenter.layoutInflater.inflate(com.google.android.material.R.layout.design_navigation_item, parent, false);
                  holder = new NormalViewHolder(view);
                  // Only normal menu entries are clickable. Subheaders, separators and the header
                  // get no listener.
                  view.setOnClickListener(presenter.onClickListener);
                  break;
               case 1:
                  view = presenter.layoutInflater.inflate(com.google.android.material.R.layout.design_navigation_item_subheader, parent, false);
                  holder = new SimpleViewHolder(view);
                  break;
               case 2:
                  view = presenter.layoutInflater.inflate(com.google.android.material.R.layout.design_navigation_item_separator, parent, false);
                  holder = new SimpleViewHolder(view);
                  break;
               case 3:
                  // The header is not inflated: the presenter's single headerLayout becomes the
                  // row's view.
                  header = ((NavigationPresenter) this.data).headerLayout;
                  holder = new SimpleViewHolder(header);
            }
      }

      return holder;
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder holder) {
      // For reused navigation rows, recycle() empties the action area and clears the compound drawables
      // of the text, so the previous item's content does not carry over.
      if (this.mode == 2 && holder instanceof NormalViewHolder) {
         NavigationMenuItemView menuItemView = (NavigationMenuItemView) holder.itemView;
         menuItemView.recycle();
      }

   }

   /**
    * Flattens the presenter's visible items into this.items: a header, then each plain item, with
    * a separator whenever the group id changes. Each submenu with visible children becomes a
    * separator, its title and its visible children. needsEmptyIcon is set on every text row of a
    * group once any member has an icon, so the labels line up. Example with A (group 1, no icon),
    * B (group 1, icon) and C (group 2, icon): [H], then [H,A], then B sets A.needsEmptyIcon →
    * [H,A,B], then C adds a separator → [H,A,B,S,C], with A, B and C all needing an icon. The
    * adapter is not notified here.
    */
   public void rebuildItems() {
      if (!this.updating) {
         this.updating = true;
         ArrayList<NavigationItem> items = this.items;
         items.clear();
         items.add(new HeaderItem());
         NavigationPresenter presenter = (NavigationPresenter) this.data;
         // -1 makes the first plain item start a new group unless its own group id is -1.
         int currentGroupId = -1;
         int currentGroupStart = 0;
         byte groupHasIcon = 0;
         int totalSize = presenter.menu.getVisibleItems().size();

         for (int i = 0; i < totalSize; ++i) {
            MenuItemImpl item = presenter.menu.getVisibleItems().get(i);
            // Each checked entry passes through setCheckedItem, which unchecks the one before it.
            // If several checkable entries are checked, only the last one visited stays checked.
            if (item.isChecked()) {
               this.setCheckedItem(item);
            }

            if (item.isCheckable()) {
               // Entries are made non-exclusive, and single selection is kept by setCheckedItem
               // instead.
               item.setExclusiveCheckable(false);
            }

            int groupId;
            if (item.hasSubMenu()) {
               SubMenuBuilder subMenu = (SubMenuBuilder) item.getSubMenu();
               // A submenu with no visible children is left out completely, including its title.
               if (subMenu.hasVisibleItems()) {
                  // No separator goes before the very first visible item. A submenu separator has
                  // top padding only.
                  if (i != 0) {
                     items.add((NavigationItem)(new SeparatorItem(presenter.separatorPadding, 0)));
                  }

                  items.add((NavigationItem)(new TextItem(item)));
                  byte subMenuHasIcon = 0;
                  // groupId is reused here as the index of the first child row, just past the
                  // submenu title.
                  groupId = items.size();
                  int size = subMenu.size();

                  for (int j = 0; j < size; ++j) {
                     MenuItemImpl subMenuItem = (MenuItemImpl)subMenu.getItem(j);
                     if (subMenuItem.isVisible()) {
                        if (subMenuHasIcon == 0 && subMenuItem.getIcon() != null) {
                           subMenuHasIcon = 1;
                        }

                        if (subMenuItem.isCheckable()) {
                           subMenuItem.setExclusiveCheckable(false);
                        }

                        if (subMenuItem.isChecked()) {
                           this.setCheckedItem(subMenuItem);
                        }

                        items.add((NavigationItem)(new TextItem(subMenuItem)));
                     }
                  }

                  // The loop starts after the title, so only the children get needsEmptyIcon.
                  if (subMenuHasIcon != 0) {
                     int subSize = items.size();

                     for (int j = groupId; j < subSize; ++j) {
                        ((TextItem)items.get(j)).needsEmptyIcon = true;
                     }
                  }
               }
            } else {
               groupId = item.getGroupId();
               if (groupId != currentGroupId) {
                  currentGroupStart = items.size();
                  groupHasIcon = item.getIcon() != null ? (byte)1 : 0;
                  if (i != 0) {
                     // The start index is moved past the separator added next. Without this, the
                     // backfill loop would cast the SeparatorItem to TextItem and throw.
                     ++currentGroupStart;
                     items.add((NavigationItem)(new SeparatorItem(presenter.separatorPadding, presenter.separatorPadding)));
                  }
               } else if (groupHasIcon == 0 && item.getIcon() != null) {
                  groupHasIcon = 1;
                  int subSize = items.size();

                  // The first icon found in a group marks every earlier text row of that group,
                  // from currentGroupStart to the current end.
                  for (int j = currentGroupStart; j < subSize; ++j) {
                     ((TextItem)items.get(j)).needsEmptyIcon = true;
                  }
               }

               TextItem navItem = new TextItem(item);
               // Rows added later in a group that already has an icon get the flag directly.
               navItem.needsEmptyIcon = groupHasIcon != 0;
               items.add((NavigationItem)navItem);
               currentGroupId = groupId;
            }
         }

         this.updating = false;
      }
   }

   public void setItems(List items) {
      this.items = new ArrayList<>(items);
      // Every row is redrawn, since ids and view types are simply positions.
      this.notifyDataSetChanged();
   }

   /**
    * Only checkable entries are taken, and picking the current one again does nothing. The
    * previous entry is unchecked first. selectedItem is cast to MenuItemImpl, so this belongs to mode
    * 2 only.
    */
   public void setCheckedItem(MenuItemImpl currentItem) {
      // In mode 0 or 1 this cast fails, because selectedItem holds the application object there.
      MenuItemImpl checked = (MenuItemImpl) this.selectedItem;
      if (checked != currentItem && currentItem.isCheckable()) {
         if (checked != null) {
            checked.setChecked(false);
         }

         this.selectedItem = currentItem;
         currentItem.setChecked(true);
      }
   }
}
