package models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the start screen reads from app.json for the main screens: the categories and events (JSON
 * array texts), then what the events tab shows first, in HomeFragment's order: the message (also
 * what the drawer shares), the message's link, the banner and the banner's action; last the app url.
 */
public final class AppDetail implements Parcelable {
    public String categories;
    public String events;
    public String message;
    public String messageUrl;
    public String bannerAd;
    public String bannerAction;
    public String appUrl;

    public AppDetail() {
    }

    public AppDetail(Parcel in) {
        categories = in.readString();
        events = in.readString();
        message = in.readString();
        messageUrl = in.readString();
        bannerAd = in.readString();
        bannerAction = in.readString();
        appUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(categories);
        out.writeString(events);
        out.writeString(message);
        out.writeString(messageUrl);
        out.writeString(bannerAd);
        out.writeString(bannerAction);
        out.writeString(appUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppDetail> CREATOR = new Creator<AppDetail>() {
        @Override
        public AppDetail createFromParcel(Parcel in) {
            return new AppDetail(in);
        }

        @Override
        public AppDetail[] newArray(int size) {
            return new AppDetail[size];
        }
    };
}
