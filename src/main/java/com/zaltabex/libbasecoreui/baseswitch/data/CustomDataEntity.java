/*
 * Holds one title/content pair as a Parcelable so it can travel in an Intent or Bundle. The Parcel
 * constructor, reached through CREATOR, must read the fields in the order writeToParcel writes
 * them.
 */
package com.zaltabex.libbasecoreui.baseswitch.data;

import android.os.Parcel;
import android.os.Parcelable;

/** One custom switch entry from the v2 config: a title (the switch name) and its content. */
public class CustomDataEntity implements Parcelable {
    private String title;
    private String content;

    public CustomDataEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * Reads title, then content, matching writeToParcel; a different order would swap the two
     * fields.
     */
    protected CustomDataEntity(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<CustomDataEntity> CREATOR = new Creator<CustomDataEntity>() {
        @Override
        public CustomDataEntity createFromParcel(Parcel in) {
            return new CustomDataEntity(in);
        }

        @Override
        public CustomDataEntity[] newArray(int size) {
            return new CustomDataEntity[size];
        }
    };
}
