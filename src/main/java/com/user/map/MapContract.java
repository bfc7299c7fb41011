/*
 * Declares two interfaces and no behaviour; implementations supply all of it. OrderPageView mixes
 * getters that report current state (status, weight, fly mode, insurance, both addresses,
 * estimate, order details, map center) with setters and action methods. MarkerView covers map
 * markers, camera moves, loading indicators, dialogs, popups and the display of addresses, users,
 * estimates and orders. Both use AMap map, location and search types for positions and markers.
 */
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

public interface MapContract {

    interface OrderPageView {

        void showLocation(AMapLocation location);

        /**
         * Takes longitude before latitude, the reverse of the AMap LatLng constructor, so callers
         * must pass lng first.
         */
        void showCourier(String courierId, double lng, double lat);

        void loadOrderDetails(String orderId, String couponId);

        void setStatus(int status);

        void setLabel(String text, int which);

        /**
         * score is a boxed Float, so null is a legal argument that implementations must handle
         * before unboxing.
         */
        void evaluate(String orderId, Float score, String content, String labels);

        void setPayType(int payType);

        void setTags(List<String> tags);

        MyCourierListModel getMyOrders();

        /**
         * Receives the CheckBox widgets themselves, not their values, so the checked state is read
         * when the call runs.
         */
        void complain(List<CheckBox> reasons, String content);

        void createOrder();

        void setFlyMode(int mode);

        void refresh();

        void setWeight(int weight);

        AddressListModel.DatasBean getFromAddress();

        int getStatus();

        int getWeight();

        EstimatedCostModel getEstimatedCost();

        void setInsurance(int insurance);

        /**
         * Declared to return ArrayList rather than List, so implementations cannot hand back any
         * other List type.
         */
        ArrayList<CourierComListModel.CompanysBean> getExpressCompanies();

        void setMoveToLocation(boolean move);

        OrderDetailsModel getOrderDetails();

        AddressListModel.DatasBean getToAddress();

        int getFlyMode();

        /**
         * Uses the same lng-then-lat order as showCourier.
         */
        void setPosition(double lng, double lat);

        void onMapLoaded(AMap aMap);

        void moveCamera(CameraPosition cameraPosition);

        void showAvatar(Bitmap bitmap);

        void cancelOrder(String reason);

        void removeMarkers();

        void resetFlyInfo();

        void setOrderId(String orderId);

        void backFromWaiting();

        void openCourier();

        void showPoi(PoiItem poiItem);

        void perfectOrder();

        void modifyOrder();

        void callCourier();

        void editSendInfo();

        void returnToOrder();

        void resetFlyOptions();

        void returnFromPay();

        void destroy();

        void onLoginOut();

        void pay();

        void checkComplaint();

        int getInsurance();

        /**
         * Returns an AMap LatLng, while setPosition takes separate longitude and latitude doubles.
         */
        LatLng getCenter();
    }

    interface MarkerView {

        /**
         * Returns the created Marker so the caller can keep it and later pass it to removeMarker
         * or removeInfoWindowMarker.
         */
        Marker addMarker(MarkerOptions options);

        /**
         * Same as addMarker with an extra boolean fly flag; the returned Marker serves the same
         * role.
         */
        Marker addMarkerAnimated(MarkerOptions options, boolean fly);

        void showAddressToPopup();

        void showWeight(int weight);

        void switchToPage(int level);

        /**
         * Matched by hideLoadingDialog; each path that shows the dialog needs a path that hides
         * it, or it stays on screen.
         */
        void showLoadingDialog();

        void restartLocation();

        void removeInfoWindowMarker(Marker marker);

        void removeMarker(Marker marker);

        /**
         * Matched by hideEstimateLoading, just as showLoadingDialog is matched by
         * hideLoadingDialog.
         */
        void showEstimateLoading();

        void selectAddress(AddressListModel.DatasBean address);

        void showAddress(AddressListModel.DatasBean address);

        void showUser(UserInfoModel.UserBean userBean);

        void showNearbyPoint(LatLonPoint point, float radius);

        void showComplaint(ComplaintResultModel.ComplaintsBean complaintsBean);

        void showEstimate(EstimatedCostModel model);

        void showOrderDetails(OrderDetailsModel order, boolean refresh);

        void showOrderInfo(String company, String note);

        void showDialogText(String imageUrl, String text);

        void showTip(String tip);

        void offerOrderCancel(String orderId);

        void showNote(String note);

        void showEvaluationDialog(String orderId);

        void setMyOrdersVisible(boolean enabled);

        void hideLoadingDialog();

        void dismissSendPopup();

        void showCourierList(MyCourierListModel courierList);

        void resetInsurance();

        void hideEstimateLoading();

        /**
         * zoom is an AMap camera zoom level applied together with the target position.
         */
        void moveCameraToLatLng(LatLng position, float zoom);

        void showComplaintDialog();
    }
}
