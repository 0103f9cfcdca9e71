// Stand-in for the Mango image browser's MultiplexImage (com.jelly.mango), which no registry
// serves: one image of the browser, its full-size path or URL, an optional thumbnail and a type,
// passed between screens as a Parcelable.
package com.jelly.mango;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiplexImage implements Parcelable {

    private final String originalPath;
    private final String thumbnailPath;
    private final int type;

    /**
     * @param originalPath  full-size image path or URL
     * @param thumbnailPath thumbnail path or URL, may be null
     * @param type          kind of image as the caller counts it (1 is a plain picture)
     */
    public MultiplexImage(String originalPath, String thumbnailPath, int type) {
        this.originalPath = originalPath;
        this.thumbnailPath = thumbnailPath;
        this.type = type;
    }

    private MultiplexImage(Parcel in) {
        originalPath = in.readString();
        thumbnailPath = in.readString();
        type = in.readInt();
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
        dest.writeString(thumbnailPath);
        dest.writeInt(type);
    }

    public static final Creator<MultiplexImage> CREATOR = new Creator<MultiplexImage>() {
        @Override
        public MultiplexImage createFromParcel(Parcel in) {
            return new MultiplexImage(in);
        }

        @Override
        public MultiplexImage[] newArray(int size) {
            return new MultiplexImage[size];
        }
    };
}
