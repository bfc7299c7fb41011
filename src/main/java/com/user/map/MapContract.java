package com.user.map;

import android.graphics.Bitmap;
import android.widget.CheckBox;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.user.model.local.UserInfoModel;
import com.user.model.network.AddressListModel;
import com.user.model.network.ComplaintResultModel;
import com.user.model.network.CourierComListModel;
import com.user.model.network.EstimatedCostModel;
import com.user.model.network.MyCourierListModel;
import com.user.model.network.OrderDetailsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the map screens and their presenters. Each nested interface is a view that a
 * presenter drives.
 */
public interface MapContract {

    /**
     * Order-page view. The presenter reads current state back through the getters and pushes
     * results through the show and set methods.
     */
    interface OrderPageView {

        void showLocation(AMapLocation location);

        void showAddressAt(String cityName, double latitude, double longitude);

        void setText(String text, String hint);

        void setStatus(int status);

        void setLabel(String text, int which);

        /**
         * cost is a boxed Float and can be null. Unboxing it without a check would throw
         * NullPointerException.
         */
        void showPrice(String duration, Float cost, String gap, String type);

        void setCount(int duration);

        void showItems(List<String> labels);

        MyCourierListModel getMyCouriers();

        void setCheckedItems(List<CheckBox> fields, String value);

        void cancel();

        void setIndex(int weight);

        void onRefresh();

        void setProgress(int rate);

        AddressListModel.DatasBean getSelectedDatas();

        int getStatus();

        int getItemCount();

        EstimatedCostModel getEstimate();

        void setPriority(int contentRbS);

        ArrayList<CourierComListModel.CompanysBean> getCompanies();

        void setVisible(boolean fields);

        OrderDetailsModel getHistoryOrder();

        AddressListModel.DatasBean getDefault();

        int getZoom();

        void onLocationChange(double lng, double lat);

        void setAMap(AMap amap);

        void onCameraChange(CameraPosition cameraPosition);

        void showAvatar(Bitmap bitmap);

        void showError(String error);

        void showProgress();

        void clearMap();

        void showMessage(String message);

        void doDialog();

        void setDefaultItem();

        /**
         * This takes a PoiItem. MarkerView's method of the same name takes a LatLonPoint and a
         * zoom instead.
         */
        void getNearbyPoint(PoiItem poiItem);

        void startLocation();

        void stopLocation();

        void finishPage();

        /**
         * Paired with hideRefreshing. Each show should have a matching hide so the indicator is
         * not left on screen.
         */
        void showRefreshing();

        void hideRefreshing();

        void showEmpty();

        void showNetworkError();

        void dismissLoadingDialog();

        /**
         * Paired with dismissLoadingDialog.
         */
        void showLoadingDialog();

        void hideDialog();

        void doBehavior();

        int getType();

        LatLng getCenterPosition();
    }

    /**
     * View that owns the map markers. addMarker returns the Marker so the same instance can later
     * be passed to updateMarker or removeMarker.
     */
    interface MarkerView {

        Marker addMarker(MarkerOptions options);

        Marker addMarker(MarkerOptions options, boolean visible);

        void changeBottomSheetState();

        void setStatus(int status);

        /**
         * This takes an int named status, just as setStatus does.
         */
        void setZoomLevel(int status);

        void clearMarkers();

        void getLocation();

        void updateMarker(Marker marker);

        void removeMarker(Marker marker);

        void doFabOpen();

        void changeAddress(AddressListModel.DatasBean address);

        void showAddress(AddressListModel.DatasBean address);

        void onUserLocationChange(UserInfoModel.UserBean userBean);

        /**
         * The parameter is named poiItem but is a LatLonPoint, passed together with a float zoom.
         */
        void getNearbyPoint(LatLonPoint poiItem, float zoom);

        void showDialog(ComplaintResultModel.ComplaintsBean complaintsBean);

        void showEstimate(EstimatedCostModel model);

        void showOrderDetails(OrderDetailsModel order, boolean refresh);

        void onEventChange(String orderId, String status);

        void showDialogText(String order, String value);

        void showMessage(String message);

        void showError(String error);

        void setTitle(String title);

        void setSubtitle(String subtitle);

        void showProgress(boolean load);

        void changeMapStatus();

        void startLocation();

        void showCourierList(MyCourierListModel oldMyCourierList);

        /**
         * Both views declare startLocation and stopLocation, so callers should pair them on
         * whichever view they hold.
         */
        void stopLocation();

        void doLeftParkMove();

        void animateTo(LatLng position, float zoom);

        void goneOrderList();
    }
}
