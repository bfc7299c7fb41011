/*
 * Draws a closed circular route on an AMap map and moves a flat marker around it in an endless
 * loop. onCreate gets the map, initRoute builds the polyline and the marker, and startMoving
 * starts a thread that walks each segment, moving and turning the marker every MOVE_TIME
 * milliseconds. The slope, intercept and bearing helpers treat latitude as y and longitude as x,
 * so each segment is the line lat = k·lon + b. The thread reads polyline and marker, so both must
 * be set before it starts, and onDestroy interrupts it.
 */
package com.user.view.activity;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.nuosheng.express.R;
import com.user.view.base.BaseActivity;

public class AtSomeActivity extends BaseActivity {
  /**
   * 移动速度
   */
  private static final double MOVE_STEP = 0.0001;
  /**
   * Pause in milliseconds between marker moves; at 80 ms the marker moves 12.5 times a second.
   */
  private static final int MOVE_TIME = 80;
  /**
   * 圆形线路的半径
   */
  private static final double RADIUS = 0.02;
  /**
   * Its lifecycle calls are passed on from the activity's onCreate, onResume, onPause,
   * onSaveInstanceState and onDestroy.
   */
  @BindView(R.id.map) MapView map;
  private AMap aMap;
  private Marker marker;
  /**
   * 圆形线路
   */
  private Polyline polyline;
  /**
   * Kept so onDestroy can interrupt the animation.
   */
  private Thread moveThread;

  /**
   * 根据斜率计算，每次移动的单位
   */
  private double computeStep(double k) {
    // This is the latitude part of one MOVE_STEP along a line of slope k, MOVE_STEP·|k|/√(1+k²).
    // For example, k = 1 gives about 0.0000707, and the vertical sentinel gives the full 0.0001.
    double step = (k == Double.MAX_VALUE ? MOVE_STEP
        : Math.abs(MOVE_STEP * k / Math.sqrt(1 + k * k)));
    return step;
  }

  /**
   * 计算截距
   */
  private double computeIntercept(double k, LatLng point) {
    // 根据y=kx+b => b = y-kx , b为直线几何意义上的截距
    return point.latitude - point.longitude * k;
  }

  /**
   * 获取path线段角度
   */
  private double getSegmentAngle(int index) {
    double result = 0;
    // A following point must exist, so index can be at most size − 2; a larger index throws.
    if (index + 1 >= polyline.getPoints().size()) {
      throw new RuntimeException("index out of bonds");
    }
    LatLng startPoint = polyline.getPoints().get(index);
    LatLng endPoint = polyline.getPoints().get(index + 1);
    result = calcBearing(startPoint, endPoint);

    return result;
  }

  /**
   * 计算角度值
   */
  private double calcBearing(LatLng startPoint, LatLng endPoint) {
    // When both points share a longitude, the result is the Double.MAX_VALUE sentinel. That case
    // is handled here because atan of it is not a real slope.
    double k = calcSlope(startPoint, endPoint);
    if (k == Double.MAX_VALUE) {
      // 两点经度相同
      if (endPoint.latitude > startPoint.latitude) {
        return 0;
      } else {
        return 180;
      }
    }
    // angle 为象限角
    double angle = Math.atan(k) / Math.PI * 180 - 90;
    // angle 为方向角
    if ((endPoint.latitude - startPoint.latitude) * k < 0) {
      // 两点分局一三或者二四象限
      angle += 180;
    }
    // Degrees with north at 0 and values growing counter-clockwise. Slope 1 heading north-east
    // gives 45 − 90 = −45, and heading south-west adds 180 to give 135. Slope −1 heading
    // north-west gives −135 + 180 = 45.
    return angle;
  }

  /**
   * 计算斜率
   */
  private double calcSlope(LatLng startPoint, LatLng endPoint) {
    double k;
    // Exact equality on longitude picks the vertical case. computeStep, calcBearing and
    // startMoving each compare against the MAX_VALUE sentinel.
    if (endPoint.longitude == startPoint.longitude) {
      k = Double.MAX_VALUE;
    } else {
      // For example, start (lat 0, lon 0) to end (lat 1, lon 2) gives k = 0.5.
      k = (endPoint.latitude - startPoint.latitude) / (endPoint.longitude - startPoint.longitude);
    }
    return k;
  }

  /**
   * 添加圆形polyline
   */
  private void initRoute() {
    PolylineOptions route = new PolylineOptions();
    double start = 0;
    double step = Math.PI / 36; // 每步5度

    while (start < Math.PI * 2) {
      // Angle 0 puts the point RADIUS south of the fixed center. As the angle grows, the point
      // moves east, then north, then west, so the circle is traced counter-clockwise.
      float x = (float) (39.916049 + (-Math.cos(start) * RADIUS));
      float y = (float) (116.399792 + (Math.sin(start) * RADIUS));
      route.add(new LatLng(x, y));
      // The step widens to 30° only after the angle has passed π. The first half circle gets 5°
      // segments and the second half coarse 30° ones.
      if (start > Math.PI) {
        step = Math.PI / 6;
      }
      start += step;
    }
    // Repeats the angle-0 point, computed the same way, so the last point equals the first and the
    // route closes.
    float x = (float) (39.916049 + (-Math.cos(0) * RADIUS));
    float y = (float) (116.399792 + (Math.sin(0) * RADIUS));
    route.add(new LatLng(x, y));
    route.width(10);
    route.color(Color.RED);
    polyline = aMap.addPolyline(route);

    MarkerOptions markerOption = new MarkerOptions();
    markerOption.setFlat(true);
    markerOption.anchor(.5f, .5f);
    markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_add));
    // The marker starts on the first route point, centered by the 0.5 anchor and flat on the map,
    // and is then turned toward the first segment.
    markerOption.position(route.getPoints().get(0));
    marker = aMap.addMarker(markerOption);
    marker.setRotateAngle((float) getSegmentAngle(0));
  }

  /**
   * 开始移动
   */
  public void startMoving() {
    // Loops until interrupted, restarting at point 0 after the closing segment. polyline and
    // marker must already exist, so initRoute has to run first.
    moveThread = new Thread() {
      @Override public void run() {
        for (; ; ) {
          // 比较逐个点
          int i = 0;
          while (i < polyline.getPoints().size() - 1) {
            // Each segment begins by snapping the marker to its first point and turning it toward
            // the next one.
            LatLng start = polyline.getPoints().get(i);
            LatLng end = polyline.getPoints().get(i + 1);
            marker.setPosition(start);
            marker.setRotateAngle((float) calcBearing(start, end));
            double slope = calcSlope(start, end);
            boolean isReverse = (start.latitude > end.latitude);
            double intercept = computeIntercept(slope, start);
            // The sign makes latitude fall when heading south and rise when heading north. The loop ends
            // once latitude passes end.latitude.
            double latitudeStep =
                isReverse ? computeStep(slope) : 0 - computeStep(slope);

            // Longitude comes from the line as (lat − b)/k. With k = 1 and a 0.001 latitude rise,
            // each step is about 0.0000707, so the segment takes about 15 ticks, roughly 1.2 s.
            for (double latitude = start.latitude;
                ((latitude > end.latitude) == isReverse);
                latitude = latitude - latitudeStep) {
              LatLng latLng;
              if (slope != Double.MAX_VALUE) {
                latLng = new LatLng(latitude, (latitude - intercept) / slope);
              } else {
                // 斜率不存在是时
                latLng = new LatLng(latitude, start.longitude);
              }
              marker.setPosition(latLng);
              try {
                Thread.sleep(MOVE_TIME);
              } catch (InterruptedException e) {
                // An interrupt from onDestroy during the sleep ends the thread here; this is the
                // loop's only return.
                return;
              }
            }
            i++;
          }
        }
      }
    };
    moveThread.start();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_at_some);
    ButterKnife.bind(this);
    // map.onCreate runs before getMap. initRoute needs aMap and startMoving needs the polyline and
    // marker, so these four calls must keep this order.
    map.onCreate(savedInstanceState);
    aMap = map.getMap();
    initRoute();
    startMoving();
  }

  @Override public void onDestroy() {
    if (moveThread != null) {
      // Stops the animation thread before the map view is destroyed.
      moveThread.interrupt();
    }
    super.onDestroy();
    map.onDestroy();
  }

  @Override public void onPause() {
    // Passed on so the MapView follows the activity's pause, resume and saved-state events.
    super.onPause();
    map.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    map.onResume();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    map.onSaveInstanceState(outState);
  }
}
