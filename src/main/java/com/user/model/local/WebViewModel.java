/*
 * Carries a page title, an address and a map of string pairs between Android components as a
 * Parcelable. writeToParcel writes title, url, the entry count and then each key and value. The
 * Parcel constructor reads them back in that same sequence into a new HashMap.
 */
package com.user.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class WebViewModel implements Parcelable {

    /**
     * title
     */
    private String title;
    /**
     * url
     */
    private String url;
    /**
     * keyMap
     */
    private Map<String, String> keyMap = new HashMap<>();

    /**
     * The count read first sizes the HashMap and bounds the loop; for two entries the parcel holds
     * 2 followed by key1, value1, key2, value2.
     */
    protected WebViewModel(Parcel in) {
        title = in.readString();
        url = in.readString();
        int size = in.readInt();
        keyMap = new HashMap<String, String>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            keyMap.put(key, value);
        }
    }

    /**
     * keyMap keeps the empty HashMap from its field initializer here.
     */
    public WebViewModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public static final Creator<WebViewModel> CREATOR = new Creator<WebViewModel>() {
        @Override
        public WebViewModel createFromParcel(Parcel in) {
            return new WebViewModel(in);
        }

        @Override
        public WebViewModel[] newArray(int size) {
            return new WebViewModel[size];
        }
    };

    public Map<String, String> getKeyMap() {
        return keyMap;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the given reference; writeToParcel calls size on it, so it must not be null when the
     * model is parcelled.
     */
    public void setKeyMap(Map<String, String> keyMap) {
        this.keyMap = keyMap;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(url);
        // Entries are written in HashMap iteration order, which is harmless because the reader
        // puts them back into a map.
        parcel.writeInt(keyMap.size());
        for (Map.Entry<String, String> entry : keyMap.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }
}
