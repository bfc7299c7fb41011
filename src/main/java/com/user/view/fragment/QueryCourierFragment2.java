/*
 * Lets the user type or receive a tracking number, identifies the courier company from it and
 * opens its logistics details. Every edit of queryNum resets the query button to disabled (tag 0,
 * grey). Numbers of at least 8 characters re-enable it (tag 1, accent) and, after a 200 ms pause,
 * send an identify request whose first company fills the logo, name and expressId. Clicking
 * queryTo while it is enabled opens the details when both the number and expressId are present.
 * The history menu item and the scan button open other screens, and both Rx streams end at
 * DESTROY_VIEW.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtToast;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.app.AtApp;
import com.user.util.helper.Navigator;
import com.user.model.network.ExpressIdentifyModel;
import com.user.network.api.ApiClient;
import com.user.view.activity.ScanOrderActivity;
import com.user.view.base.BaseFragment;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class QueryCourierFragment2 extends BaseFragment {

    @BindView(R.id.courier_com_logo) ImageView courierComLogo;
    @BindView(R.id.courier_com_name) TextView courierComName;
    @BindView(R.id.query_num) EditText queryNum;
    @BindView(R.id.query_scan) ImageButton queryScan;
    @BindView(R.id.query_to) TextView queryTo;

    private Unbinder unbinder;
    /**
     * Holds the id of the first identified company. It is cleared when the number drops below 8
     * characters, and a non-empty value is required, together with a non-empty number, before
     * details can open.
     */
    String expressId;

    private void initTitle() {
        getActivity().setTitle("");
    }

    private void initViews() {
        setHasOptionsMenu(true);
        setupQueryToClick();
    }

    private void setupQueryToClick() {
        // The tag holds the button state, 0 for disabled and 1 for enabled, and the click filter
        // casts it to Integer, so it must always be an Integer.
        queryTo.setTag(0);

        // Only react to clicks while the query button is enabled (tag 1)
        RxView.clicks(queryTo)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .filter(click -> ((Integer) queryTo.getTag()).intValue() == 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> openLogisticsDetails());
    }

    private void openLogisticsDetails() {
        // Even while the button is enabled, expressId can still be null if identification is
        // pending or failed, and that case only shows a toast.
        if (!AtCheckNull.editTextIsNull(queryNum) && !AtCheckNull.strIsNull(expressId)) {
            Bundle bundle = new Bundle();
            bundle.putString("expressNo", queryNum.getText().toString());
            bundle.putString("expressId", expressId);
            Navigator.getInstance().startFragment(getActivity(), "logistics_details_fragment", bundle);
        } else {
            AtToast.ts("请先完善查询信息哦");
        }
    }

    /**
     * The order of the steps matters. onQueryNumChanged runs for every change and disables the
     * button, and only then does the length filter re-enable it. Typing a 9th character therefore
     * briefly disables and re-enables the button, while deleting down to 7 characters leaves it
     * disabled.
     */
    private void watchQueryNum() {
        // Identify the express company once the number has at least 8 characters
        RxTextView.textChanges(queryNum)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnNext(text -> onQueryNumChanged(text))
                .filter(text -> text.length() >= 8)
                .doOnNext(text -> enableQuery())
                .debounce(200, TimeUnit.MILLISECONDS)
                .map(text -> text.toString())
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(number -> ApiClient.getInstance().identifyExpress(number).subscribeOn(rx.schedulers.Schedulers.io())
                        .onErrorResumeNext(error -> {
                            // Each request's error is logged and turned into an empty result, so
                            // one network failure does not end the text stream.
                            AtLog.e(error.getMessage());
                            return rx.Observable.empty();
                        }))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .filter(model -> model.getExpressCompanys() != null && model.getExpressCompanys().size() > 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> showExpressCompany(model), error -> AtLog.e(error.getMessage()));

        // This runs after the subscription exists, so setting the text from the intent passes
        // through the stream and starts identification.
        fillQueryNumFromIntent();
    }

    // Disables the query button and clears the company when the number becomes too short
    private void onQueryNumChanged(CharSequence text) {
        // Only an enabled button is reset, so ordinary keystrokes do not recolour it.
        if (((Integer) queryTo.getTag()).intValue() == 1) {
            queryTo.setTag(0);
            queryTo.setTextColor(android.support.v4.content.ContextCompat.getColor(AtApp.getContext(), R.color.secondary_text));
        }
        // The company display is reset only when a company had been identified.
        if (text.length() < 8 && !AtCheckNull.strIsNull(expressId)) {
            expressId = null;
            AtImageLoader.flyToWithPlace(R.mipmap.ic_query_logistics_title, courierComLogo,
                    R.mipmap.ic_query_logistics_title);
            courierComName.setText("快递公司");
        }
    }

    private void enableQuery() {
        queryTo.setTag(1);
        queryTo.setTextColor(android.support.v4.content.ContextCompat.getColor(AtApp.getContext(), R.color.accent));
    }

    private void showExpressCompany(ExpressIdentifyModel model) {
        // Only the first company is used. The earlier filter guarantees that the list is not
        // empty.
        ExpressIdentifyModel.ExpressCompanysBean company = model.getExpressCompanys().get(0);
        expressId = company.getExpressId();
        // A company without an id falls back to the placeholder logo and the "快递公司" label.
        if (!AtCheckNull.strIsNull(expressId)) {
            AtImageLoader.flyToWithPlace(company.getLogo(), courierComLogo, R.mipmap.ic_query_logistics_title);
            courierComName.setText(company.getName());
        } else {
            AtImageLoader.flyToWithPlace(R.mipmap.ic_query_logistics_title, courierComLogo,
                    R.mipmap.ic_query_logistics_title);
            courierComName.setText("快递公司");
        }
    }

    private void fillQueryNumFromIntent() {
        // The number comes from the "logisticsNum" key of the "query_courier_fragment" bundle in
        // the activity's intent.
        Bundle bundle = getActivity().getIntent()
                .getBundleExtra("query_courier_fragment");
        if (bundle != null) {
            String num = bundle.getString("logisticsNum", "");
            if (!AtCheckNull.strIsNull(num)) queryNum.setText(num);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initTitle();
        initViews();
        watchQueryNum();
    }

    @OnClick({R.id.courier_com_name, R.id.query_scan})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.query_scan :
                // Opens the scanner with isQrSendOrder set to false.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isQrSendOrder", false);
                Navigator.getInstance().startActivity(getActivity(), ScanOrderActivity.class, bundle);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_query_logistics, menu);
        MenuItem item = menu.findItem(R.id.history);
        // The history icon is drawn from the Material icon font, sized for the action bar.
        item.setIcon(new IconDrawable(getActivity(), MaterialIcons.md_description)
                .colorRes(R.color.drawer_menu_icon)
                .actionBarSize());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root= (ViewGroup) inflater.inflate(R.layout.fragment_query_courier2,
                container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The history item is handled here, and every other item goes to the superclass.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.history:
                Navigator.getInstance().startFragment(getActivity(), "query_history_fragment");
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
