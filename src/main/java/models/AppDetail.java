package models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the start screen reads from app.json for the main screens: the categories and events (JSON
 * array texts), the share message, the help mail and description, the update url and the app url.
 */
public final class AppDetail implements Parcelable {
    public String categories;
    public String events;
    public String shareMessage;
    public String helpMailTo;
    public String helpDescription;
    public String updateUrl;
    public String appUrl;

    public AppDetail() {
    }

    public AppDetail(Parcel in) {
        categories = in.readString();
        events = in.readString();
        shareMessage = in.readString();
        helpMailTo = in.readString();
        helpDescription = in.readString();
        updateUrl = in.readString();
        appUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(categories);
        out.writeString(events);
        out.writeString(shareMessage);
        out.writeString(helpMailTo);
        out.writeString(helpDescription);
        out.writeString(updateUrl);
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
