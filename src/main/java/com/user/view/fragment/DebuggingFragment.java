/*
 * A debugging screen that stores a preferred map type and manages AMap offline city maps.
 * onCreateView binds the views, and onActivityCreated wires three click handlers and creates the
 * OfflineMapManager with this fragment as its download listener. onDestroyView unbinds, then stops
 * and destroys the manager. The map-type menu writes an integer from 1 to 4 to shared preferences
 * and reads it back to check the current item each time it opens. Downloads start from a city-name
 * dialog, and the manager's onDownload callbacks drive the progress bar and status text.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtSharePreference;
import com.base.support.utils.AtToast;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.user.view.base.BaseFragment;

import java.util.List;

/**
 * 离线地图修改
 */
public class DebuggingFragment extends BaseFragment implements OfflineMapManager.OfflineMapDownloadListener {
	@BindView(R.id.map_type_more)
	IconTextView mapTypeMore;
	@BindView(R.id.map_offline)
	RelativeLayout mapOffline;
	@BindView(R.id.map_offline_add)
	IconTextView mapOfflineAdd;
	@BindView(R.id.map_offline_progress)
	ProgressBar mapOfflineProgress;
	@BindView(R.id.map_offline_text)
	TextView mapOfflineText;

	private Unbinder unbinder;
	/**
	 * Non-null from onActivityCreated until onDestroyView; the handlers that use it are reachable
	 * only in that span, because they are attached in onActivityCreated.
	 */
	private OfflineMapManager offlineMapManager = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_debugging, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		initView();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupTitle();
		bindListeners();
		initOfflineMap();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		// The manager is stopped and destroyed along with the view, so downloads do not keep
		// running after the screen closes.
		if (offlineMapManager != null) {
			offlineMapManager.stop();
			offlineMapManager.destroy();
			offlineMapManager = null;
		}
	}

	private void setupTitle() {
		getActivity().setTitle("Debugging");
	}

	/**
	 * mapType is the map type picked in showMapTypeMenu, from 1 to 4. Both switches there must
	 * keep the same item-to-number mapping.
	 */
	private void saveMapType(int mapType) {
		// This only writes the value under "debugging_mapType"; the toast tells the user it
		// applies on the next launch.
		AtSharePreference.getAtSharePreference().setInt("debugging_mapType", mapType);
		AtToast.ts("切换成功，此功能将在下次启动时生效哦");
	}

	/**
	 * 下载离线城市地图
	 */
	private void downloadCity(String cityName) {
		// Blank input is ignored without feedback; the bar is shown before the request, and an
		// AMapException hides it again and resets it to 0.
		if (!AtCheckNull.strIsNull(cityName)) {
			try {
				mapOfflineProgress.setVisibility(View.VISIBLE);
				offlineMapManager.downloadByCityName(cityName);
			} catch (AMapException e) {
				resetProgress();
				AtToast.ts("error: " + e.getErrorMessage());
				e.printStackTrace();
			}
		}
	}

	private void bindListeners() {
		mapTypeMore.setOnClickListener(v -> showMapTypeMenu());
		mapOffline.setOnClickListener(v -> showDownloadedCities());
		mapOfflineAdd.setOnClickListener(v -> showCityInputDialog());
	}

	private void initOfflineMap() {
		offlineMapManager = new OfflineMapManager(getActivity(), this);
	}

	final void showMapTypeMenu() {
		PopupMenu menu = new PopupMenu(getActivity(), mapTypeMore);
		menu.getMenuInflater().inflate(R.menu.menu_debugging_map_type, menu.getMenu());
		// The tapped item is checked first; ids outside the four map types go to the fragment's
		// onOptionsItemSelected, whose result is returned.
		menu.setOnMenuItemClickListener(item -> {
			boolean handled = true;
			item.setChecked(true);
			switch (item.getItemId()) {
				case R.id.normal:
					saveMapType(1);
					break;
				case R.id.satellite:
					saveMapType(2);
					break;
				case R.id.night:
					saveMapType(3);
					break;
				case R.id.navigation:
					saveMapType(4);
					break;
				default:
					handled = super.onOptionsItemSelected(item);
					break;
			}
			return handled;
		});
		// With nothing stored the default 1 checks normal; a stored value outside 1 to 4 leaves no
		// item checked.
		switch (AtSharePreference.getAtSharePreference().getInt("debugging_mapType", 1)) {
			case 1:
				menu.getMenu().findItem(R.id.normal).setChecked(true);
				break;
			case 2:
				menu.getMenu().findItem(R.id.satellite).setChecked(true);
				break;
			case 3:
				menu.getMenu().findItem(R.id.night).setChecked(true);
				break;
			case 4:
				menu.getMenu().findItem(R.id.navigation).setChecked(true);
				break;
		}
		menu.show();
	}

	final void showDownloadedCities() {
		// For each downloaded city an update is requested; a failing update is only logged and the
		// loop goes on, and the names are joined with a trailing comma, e.g. "杭州市,".
		List<OfflineMapCity> cities = offlineMapManager.getDownloadOfflineMapCityList();
		if (cities == null || cities.size() == 0) {
			AtToast.ts("您还未有离线地图哦");
		} else {
			StringBuilder citiesMessage = new StringBuilder();
			for (OfflineMapCity city : cities) {
				try {
					offlineMapManager.updateOfflineCityByName(city.getCity());
				} catch (AMapException e) {
					AtLog.e("error: " + e.getErrorMessage());
					e.printStackTrace();
				}
				citiesMessage.append(city.getCity());
				citiesMessage.append(",");
			}
			new AlertDialog.Builder(getActivity()).setTitle("已离线地图城市")
					.setMessage(citiesMessage.toString())
					.setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
					.show();
		}
	}

	final void showCityInputDialog() {
		// The dialog layout is inflated with no parent because AlertDialog supplies its own
		// container.
		View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_single_edit, null);
		EditText editText = dialogView.findViewById(R.id.edit_text);
		editText.setHint("请输入离线城市,如 杭州市");
		new AlertDialog.Builder(getActivity())
				.setTitle("离线地图城市")
				.setView(dialogView)
				.setPositiveButton("确定", (dialogInterface, which) -> {
					dialogInterface.dismiss();
					// The text is read when OK is pressed; the EditText is still reachable after
					// dismiss through the captured reference.
					downloadCity(editText.getText().toString());
				})
				.setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss())
				.show();
	}

	private void resetProgress() {
		mapOfflineProgress.setProgress(0);
		mapOfflineProgress.setVisibility(View.GONE);
	}

	// ----------------OfflineMapDownloadListener----------------
	// status values are the OfflineMapStatus codes of the AMap SDK
	@Override
	public void onDownload(int status, int completed, String downName) {
		// Statuses 0, 1 and 2 keep the bar visible, put the city name into the text and set
		// progress to completed; every other status, listed or not, calls resetProgress, most of
		// them with a toast.
		switch (status) {
			case 4:
				AtToast.ts("下载成功");
				// On success the text goes back to the idle label.
				mapOfflineText.setText("离线地图");
				resetProgress();
				break;
			case 0:
				AtPhrase.from("正在下载  {city}")
						.put("city", downName)
						.into(mapOfflineText);
				mapOfflineProgress.setProgress(completed);
				break;
			case 1:
				AtPhrase.from("正在解压  {city}")
						.put("city", downName)
						.into(mapOfflineText);
				mapOfflineProgress.setProgress(completed);
				break;
			case 2:
				AtPhrase.from("正在等待  {city}")
						.put("city", downName)
						.into(mapOfflineText);
				mapOfflineProgress.setProgress(completed);
				break;
			case 3:
				AtToast.ts("暂停下载");
				resetProgress();
				break;
			case 5:
				AtToast.ts("停止下载");
				resetProgress();
				break;
			case -1:
				AtToast.ts("解压失败");
				resetProgress();
				break;
			case 102:
				AtToast.ts("发生异常");
				resetProgress();
				break;
			case 101:
				AtToast.ts("您的网络有问题哦");
				resetProgress();
				break;
			case 103:
				AtToast.ts("存储读写异常");
				resetProgress();
				break;
			case 7:
				AtToast.ts("该城市有更新，请点击\"离线地图\"更新");
				resetProgress();
				break;
			case 1002:
				AtToast.ts("已经下载过该城市哦");
				resetProgress();
				break;
			default:
				resetProgress();
				break;
		}
	}

	/**
	 * The update-check and removal callbacks are left empty.
	 */
	@Override
	public void onCheckUpdate(boolean hasNewVersion, String name) {

	}

	@Override
	public void onRemove(boolean success, String name, String describe) {

	}
}
