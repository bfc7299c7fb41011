// Stand-in for AMap's OfflineMapManager (the real one downloads from the maker's service): the city of the places table "downloads" at once; other names are refused.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.services.core.Places;

import java.util.ArrayList;

public class OfflineMapManager {

    // Downloaded maps stay for the life of the process.
    private static final ArrayList<OfflineMapCity> downloaded = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OfflineMapDownloadListener listener;

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.listener = listener;
    }

    // Status 4 = success, 1002 = already downloaded (the SDK's OfflineMapStatus codes).
    public void downloadByCityName(String cityName) throws AMapException {
        boolean known = false;
        for (Places.Place place : Places.LIST) {
            known |= place.city.equals(cityName);
        }
        if (!known) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        for (OfflineMapCity city : downloaded) {
            if (city.getCity().equals(cityName)) {
                post(() -> listener.onDownload(1002, 100, cityName));
                return;
            }
        }
        downloaded.add(new OfflineMapCity(cityName));
        post(() -> listener.onDownload(4, 100, cityName));
    }

    public ArrayList<OfflineMapCity> getDownloadOfflineMapCityList() {
        return new ArrayList<>(downloaded);
    }

    // The downloaded maps are always current.
    public void updateOfflineCityByName(String cityName) throws AMapException {
        post(() -> listener.onCheckUpdate(false, cityName));
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stop();
        listener = null;
    }

    private void post(Runnable runnable) {
        handler.post(() -> {
            if (listener != null) {
                runnable.run();
            }
        });
    }

    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completed, String name);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }
}
