/*
 * Shows the signed-in user's profile and lets each field be edited through dialogs, pickers and an
 * image picker. Cached session data is shown first, then replaced by a network reload that is also
 * written back to the session. Every field edit goes through updateUserInfo, which sends the
 * change to the server. On success it patches the shared userBean, stores it and posts a bus event
 * on the io thread, then redraws the changed fields on the main thread. A certification-submit bus
 * event triggers a new reload, and a successful phone change logs the user out.
 */
package com.user.view.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtCheckNum;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtToast;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.bus.CertificationSubmit;
import com.user.bus.UpdateUserInfoModel;
import com.user.common.constant.LoadingMessages;
import com.user.model.local.UserInfoModel;
import com.user.model.network.SingleResultModel;
import com.user.util.helper.Navigator;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.view.base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 用户信息页面
 */
public class UserInfoFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are only valid between those two calls.
     */
    private Unbinder unbinder;
    @BindView(R.id.head_image_item)
    RelativeLayout headImageItem;
    @BindView(R.id.nick_item)
    RelativeLayout nickItem;
    @BindView(R.id.phone_item)
    RelativeLayout phoneItem;
    @BindView(R.id.email_item)
    RelativeLayout emailItem;
    @BindView(R.id.sex_item)
    RelativeLayout sexItem;
    @BindView(R.id.job_item)
    RelativeLayout jobItem;
    @BindView(R.id.birthday_item)
    RelativeLayout birthdayItem;
    @BindView(R.id.certification_item)
    RelativeLayout certificationItem;
    @BindView(R.id.address_item)
    RelativeLayout addressItem;
    @BindView(R.id.settings_item)
    RelativeLayout settingsItem;
    @BindView(R.id.head_image)
    CircleImageView headImage;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.job)
    TextView job;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.certification)
    TextView certification;

    /**
     * Index 0 pairs with the sex code "W" and index 1 with "M", both in showSexDialog and when
     * codes are turned back into labels in showUpdatedInfo and saveUserInfo.
     */
    private String[] sexOptions = {"女", "男"};
    /**
     * Passed to startActivityForResult for the image picker and compared in onActivityResult, so
     * both places must use this same field.
     */
    private int imageRequestCode = 128;
    /**
     * Latest user record from the session cache, the network or a local edit; it stays null until
     * the first emission. The certification click and saveUserInfo do nothing with it while it is
     * null.
     */
    UserInfoModel.UserBean userBean;

    // 标题初始化
    private void initTitle() {
        getActivity().setTitle("个人中心");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitle();
        // Cached info is shown first. refreshUserInfo then reloads it from the network
        // and writes it back to the session.
        loadUserInfo();
        refreshUserInfo();
        // Subscribed after the first reload is started. The subscription ends at DESTROY_VIEW, so
        // each new view gets exactly one listener.
        subscribeCertificationEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_user_info, container, false);
        // Binding must happen before any @BindView field is touched; onActivityCreated runs after
        // this, so the loaders there see bound views.
        unbinder = ButterKnife.bind(this, root);
        initToolbarElevation();
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 is handled. Any other code, including a cancelled picker, is
        // ignored without a message.
        if (resultCode == 1004) {
            // The error toast shows when the picker returned 1004 but with no intent data, or for
            // a different request code.
            if (data != null && requestCode == imageRequestCode) {
                ArrayList<com.lzy.imagepicker.bean.ImageItem> images =
                        (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    // Only the first selected image is used; an empty or null list uploads
                    // nothing.
                    File file = new File(images.get(0).path);
                    uploadAvatar(file);
                }
            } else {
                AtToast.ts("图片数据错误哦");
            }
        }
    }

    // 加载本地用户信息
    private void loadUserInfo() {
        // The session observable may emit more than once. Each emission stores the bean and
        // redraws the whole screen.
        UserSessionManager.getInstance()
                .observeUserInfo()
                .compose(this.<UserInfoModel.UserBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<UserInfoModel.UserBean>() {
                    @Override
                    public void call(UserInfoModel.UserBean userBean) {
                        // Runs on the io thread before the view is touched. Both this and
                        // refreshUserInfo overwrite userBean, so the last emission wins.
                        UserInfoFragment.this.userBean = userBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfoModel.UserBean>() {
                    @Override
                    public void call(UserInfoModel.UserBean userBean) {
                        showUserInfo(userBean);
                    }
                }, e -> AtLog.e(e.getMessage()));
    }

    // 显示用户信息
    private void showUserInfo(UserInfoModel.UserBean userBean) {
        // The avatar is always reloaded, with a placeholder image. The text fields below are set
        // only when non-empty, so a blank value leaves the previous text in place.
        AtImageLoader.flyTo(userBean.getHeadPicture(), headImage, R.mipmap.ic_image_empty);
        if (!AtCheckNull.strIsNull(userBean.getNickName())) {
            nick.setText(userBean.getNickName());
        }
        if (!AtCheckNull.strIsNull(userBean.getMobile())) {
            phone.setText(userBean.getMobile());
        }
        if (!AtCheckNull.strIsNull(userBean.getEmail())) {
            email.setText(userBean.getEmail());
        }
        if (!AtCheckNull.strIsNull(userBean.getSex())) {
            sex.setText(userBean.getSex());
        }
        if (!AtCheckNull.strIsNull(userBean.getJob())) {
            job.setText(userBean.getJob());
        }
        if (!AtCheckNull.strIsNull(userBean.getBirthday())) {
            birthday.setText(userBean.getBirthday());
        }
        if (!AtCheckNull.strIsNull(userBean.getAuthStatusCH())) {
            certification.setText(userBean.getAuthStatusCH());
        }
    }

    // 显示更新后的用户信息
    final void showUpdatedInfo(String avatar, String name, String email, String sex, String job, String birthday) {
        // Takes the same arguments as updateUserInfo, where null means the field was not edited.
        // Only the non-empty ones are redrawn.
        if (!AtCheckNull.strIsNull(avatar)) {
            AtImageLoader.flyTo(avatar, headImage, R.mipmap.ic_image_empty);
        }
        if (!AtCheckNull.strIsNull(name)) {
            nick.setText(name);
        }
        if (!AtCheckNull.strIsNull(email)) {
            this.email.setText(email);
        }
        if (!AtCheckNull.strIsNull(sex)) {
            // Turns the sent code back into a label: "W" gives sexOptions[0], and "M" or any other
            // non-empty code gives sexOptions[1].
            this.sex.setText(sex.equals("W") ? sexOptions[0] : sexOptions[1]);
        }
        if (!AtCheckNull.strIsNull(job)) {
            this.job.setText(job);
        }
        if (!AtCheckNull.strIsNull(birthday)) {
            this.birthday.setText(birthday);
        }
    }

    // 从网络加载用户信息（含认证状态）并保存到本地
    final void refreshUserInfo() {
        // Bound to the fragment lifecycle, so a reply that arrives after teardown is dropped
        // instead of touching unbound views.
        ApiClient.getInstance()
                .getUserInfo()
                .compose(this.<UserInfoModel>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .map(model -> model.getUser())
                .doOnNext(new Action1<UserInfoModel.UserBean>() {
                    @Override
                    public void call(UserInfoModel.UserBean userBean) {
                        UserInfoFragment.this.userBean = userBean;
                    }
                })
                .doOnNext(new Action1<UserInfoModel.UserBean>() {
                    @Override
                    public void call(UserInfoModel.UserBean userBean) {
                        // Written to the session on the io thread before the switch to the main
                        // thread, using the same key that saveUserInfo writes.
                        UserSessionManager.getInstance().updateUserInfo(userBean, "user_state_info");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfoModel.UserBean>() {
                    @Override
                    public void call(UserInfoModel.UserBean userBean) {
                        showUserInfo(userBean);
                    }
                }, e -> AtLog.e(e.getMessage()));
    }

    // 发送短信验证码
    final void sendSmsCode(String phone) {
        // The purpose string tells the server the code is for a mobile change. The server's info
        // message is toasted on success, and the error message on failure.
        ApiClient.getInstance()
                .sendVerificationCode(phone, "USER_UPDATE_MOBILE")
                .compose(this.<SingleResultModel>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> AtToast.ts(model.getInfo()), e -> AtToast.ts(e.getMessage()));
    }

    // 更新头像
    private void uploadAvatar(File file) {
        // A null file skips everything, so no loading indicator is left showing.
        if (null != file) {
            showLoading(LoadingMessages.LOADING_MESSAGE);
            // The image is compressed with Luban's third gear, and flatMap then uploads the
            // compressed file, so a failure in either step ends in the same error callback.
            top.zibin.luban.Luban.get(getActivity())
                    .load(file)
                    .putGear(top.zibin.luban.Luban.THIRD_GEAR)
                    .asObservable()
                    .compose(this.<File>bindToLifecycle())
                    .flatMap(compressedFile -> ApiClient.getInstance().uploadImage(compressedFile))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        dismissLoading();
                        // The uploaded URL from getDns becomes the new avatar, and the other
                        // fields stay null so only the avatar changes. updateUserInfo shows its
                        // own loading indicator right after this one is dismissed.
                        updateUserInfo(model.getDns(), null, null, null, null, null);
                    }, e -> {
                        dismissLoading();
                        AtToast.ts(e.getMessage());
                    });
        }
    }

    // 保存个人信息
    final void updateUserInfo(String avatarUrl, String name, String email, String sex, String job, String birthday) {
        showLoading(LoadingMessages.LOADING_MESSAGE);
        // The order of the chain matters. saveUserInfo runs before observeOn, so the session write
        // and bus post stay off the UI thread. showUpdatedInfo runs after it, on the main thread.
        // If the request fails, neither runs and only the error toast appears.
        ApiClient.getInstance().updateUserInfo(avatarUrl, name, email, sex, job, birthday)
                .compose(this.<SingleResultModel>bindToLifecycle())
                // 网络请求在 subscribeOn 指定的线程中
                .subscribeOn(Schedulers.io())
                // 保存到本地
                .doOnNext(model -> saveUserInfo(avatarUrl, name, email, sex, job, birthday))
                // 请求结果呈现在 UI 线程上
                .observeOn(AndroidSchedulers.mainThread())
                // 更新界面
                .doOnNext(model -> showUpdatedInfo(avatarUrl, name, email, sex, job, birthday))
                .subscribe(model -> {
                    dismissLoading();
                    AtToast.ts(model.getInfo());
                }, e -> {
                    dismissLoading();
                    AtToast.ts(e.getMessage());
                    AtLog.e(e.getMessage());
                });
    }


    // 显示更改性别的对话框
    private void showSexDialog() {
        // The clicked index decides the code sent: 1 sends "M" and 0 sends "W", matching the order
        // of sexOptions.
        new AlertDialog.Builder(getActivity())
                .setTitle("修改性别")
                .setItems(sexOptions, (dialog, which) ->
                        updateUserInfo(null, null, null, which == 1 ? "M" : "W", null, null))
                .show();
    }

    // 显示更改手机号的对话框
    private void showChangePhoneDialog() {
        // Shown as soon as the dialog opens, because a successful change leads to logout in
        // updatePhone.
        AtToast.ts("修改手机号会同时修改您的登录账户哦");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_phone, null);
        EditText phone = view.findViewById(R.id.edit_phone);
        EditText code = view.findViewById(R.id.edit_code);
        Button sendCode = view.findViewById(R.id.send_code);
        sendCode.setOnClickListener(v -> {
            // The length check runs first, so a number shorter than 11 characters never reaches
            // checkMobile.
            if (phone.length() < 11) {
                AtToast.ts("请先完善手机号哦");
            } else if (!AtCheckNum.checkMobile(phone.getText().toString())) {
                AtToast.ts("手机号码格式不正确哦");
            } else {
                sendSmsCode(phone.getText().toString());
            }
        });

        new AlertDialog.Builder(getActivity())
                .setTitle("修改手机号")
                .setView(view)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (phone.length() < 11) {
                        AtToast.ts("请先完善手机号哦");
                    } else if (!AtCheckNum.checkMobile(phone.getText().toString())) {
                        AtToast.ts("手机号码格式不正确哦");
                    } else if (code.length() < 4) {
                        AtToast.ts("请先完善验证码哦");
                    } else {
                        updatePhone(phone.getText().toString(), code.getText().toString());
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    // 更新手机号
    private void updatePhone(String newPhone, String smsCode) {
        showLoading(LoadingMessages.LOADING_MESSAGE);
        ApiClient.getInstance().updateMobile(newPhone, smsCode)
                .compose(this.<SingleResultModel>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    AtToast.ts(model.getInfo());
                    dismissLoading();
                    // Logout comes after the toast and the loading dismissal, because the phone
                    // number is also the login account and the session must be started again.
                    UserSessionManager.getInstance().logout(getActivity());
                }, e -> {
                    dismissLoading();
                    AtToast.ts(e.getMessage());
                });
    }

    // 订阅认证提交事件，重新加载用户信息
    private void subscribeCertificationEvent() {
        // Each CertificationSubmit posted on the bus triggers a full network reload, so the new
        // certification status and text replace the old ones.
        AtRxBus.getRxBus()
                .toObservable(CertificationSubmit.class)
                .compose(this.<CertificationSubmit>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> refreshUserInfo());
    }

    // 显示单项编辑对话框
    private void showSingleEditDialog(String title, int id) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_single_edit, null);
        EditText editText = view.findViewById(R.id.edit_text);
        // Nickname input is capped at 10 characters and job at 20. Both also get the character
        // filter; email only gets an email keyboard.
        if (id == R.id.nick_item) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            addFilterWatcher(editText);
        }
        if (id == R.id.job_item) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            addFilterWatcher(editText);
        }
        if (id == R.id.email_item) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(view)
                .setPositiveButton("确定", (dialog, which) -> {
                    String text = editText.getText().toString();
                    // Empty input is rejected with a toast before the switch, so no update call is
                    // made.
                    if (AtCheckNull.strIsNull(text)) {
                        AtToast.ts("输入不能为空哦");
                    } else {
                        switch (id) {
                            case R.id.nick_item:
                                updateUserInfo(null, text, null, null, null, null);
                                break;
                            case R.id.email_item:
                                if (!AtCheckNum.checkEmail(text)) {
                                    AtToast.ts("请输入正确格式的邮箱哦");
                                    // Returning from the listener skips both the update and the
                                    // explicit dismiss call below.
                                    return;
                                }
                                updateUserInfo(null, null, text, null, null, null);
                                break;
                            case R.id.job_item:
                                updateUserInfo(null, null, null, null, text, null);
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    // 昵称、职业输入监听
    private void addFilterWatcher(final EditText et) {
        // Only onTextChanged does work; the other two callbacks are empty because the interface
        // requires them.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 只保留英文、数字、汉字
                String orig = et.getText().toString();
                String filtered = filterInput(orig);
                if (!orig.equals(filtered)) {
                    et.setText(filtered);
                    et.setSelection(filtered.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    // 过滤输入字符
    private String filterInput(String orig) throws PatternSyntaxException {
        // Matches any character that is not an ASCII letter, an ASCII digit or in the CJK range
        // U+4E00–U+9FA5, and removes it. For example "ab c!中" becomes "abc中". The pattern is
        // compiled again on every keystroke.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(orig);
        return matcher.replaceAll("").trim();
    }

    @OnClick({R.id.head_image_item, R.id.nick_item, R.id.phone_item, R.id.email_item,
            R.id.address_item, R.id.sex_item, R.id.job_item, R.id.birthday_item,
            R.id.certification_item, R.id.settings_item})
    void onClick(View view) {
        // Each case opens the editor for one row. Field edits end in updateUserInfo, while
        // address, settings and certification go through Navigator.
        switch (view.getId()) {
            // 更改头像
            case R.id.head_image_item:
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent, imageRequestCode);
                break;
            // 修改昵称
            case R.id.nick_item:
                showSingleEditDialog("修改昵称", R.id.nick_item);
                break;
            // 修改手机号
            case R.id.phone_item:
                showChangePhoneDialog();
                break;
            // 修改邮箱
            case R.id.email_item:
                showSingleEditDialog("修改邮箱", R.id.email_item);
                break;
            // 地址管理
            case R.id.address_item:
                Navigator.getInstance().navigate(getActivity(), "address_fragment");
                break;
            // 修改性别
            case R.id.sex_item:
                showSexDialog();
                break;
            // 修改职业
            case R.id.job_item:
                showSingleEditDialog("修改职业", R.id.job_item);
                break;
            // 修改生日
            case R.id.birthday_item:
                // The date shown on screen seeds the picker, so it must be empty or in yyyy-MM-dd
                // form.
                showBirthdayPicker(birthday.getText().toString());
                break;
            // 实名认证
            case R.id.certification_item:
                // Before any bean has loaded, the click does nothing. Statuses other than the
                // three checked here also do nothing.
                if (userBean != null) {
                    if (userBean.getAuthStatus().equals("NO_AUTH")
                            || userBean.getAuthStatus().equals("AUTH_FAIL")) {
                        Bundle bundle = new Bundle();
                        // The whole bean is passed to the certification screen as a Parcelable
                        // under the same key as the navigation target.
                        bundle.putParcelable("certification_fragment", userBean);
                        Navigator.getInstance()
                                .navigate(getActivity(), "certification_fragment", bundle);
                    } else if (userBean.getAuthStatus().equals("AUTH_ING")) {
                        AtToast.ts(userBean.getAuthStatusCH());
                    }
                }
                break;
            // 系统设置
            case R.id.settings_item:
                Navigator.getInstance().navigate(getActivity(), "settings_fragment");
                break;
        }
    }

    // 选择生日
    private void showBirthdayPicker(String date) {
        int year, month, day;
        // An empty date opens the picker on today.
        if (AtCheckNull.strIsNull(date)) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // Expects yyyy-MM-dd. Month is reduced by one because Calendar months start at 0. For
            // example "1990-07-05" gives year 1990, month 6, day 5. The day is read from index 8
            // to the end.
            year = Integer.valueOf(date.substring(0, 4));
            month = Integer.valueOf(date.substring(5, 7)) - 1;
            day = Integer.valueOf(date.substring(8, date.length()));
        }
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), (picker, pickedYear, pickedMonth, pickedDay) -> {
            // The "00" format pads month and day, and the picker's 0-based month is raised by one.
            // For example 2000, 0, 3 becomes "2000-01-03", the same form that showBirthdayPicker
            // parses.
            DecimalFormat format = new DecimalFormat("00");
            updateUserInfo(null, null, null, null, null,
                    pickedYear + "-" + format.format(pickedMonth + 1) + "-" + format.format(pickedDay));
        }, year, month, day);
        // Future dates cannot be picked, because the maximum is set to the current time.
        dialog.getDatePicker().setMaxDate(AtDate.getTimeMillis());
        dialog.show();
    }

    // 保存个人信息到本地
    final void saveUserInfo(String avatar, String name, String email, String sex, String job, String birthday) {
        // With no loaded bean, nothing is stored and no bus event is posted, even though the
        // server already accepted the change.
        if (null != userBean) {
            if (!AtCheckNull.strIsNull(avatar)) {
                userBean.setHeadPicture(avatar);
            }
            if (!AtCheckNull.strIsNull(name)) {
                userBean.setNickName(name);
            }
            if (!AtCheckNull.strIsNull(email)) {
                userBean.setEmail(email);
            }
            if (!AtCheckNull.strIsNull(sex)) {
                // The stored value is the display label rather than the code, so showUserInfo can
                // show getSex directly.
                userBean.setSex(sex.equals("W") ? sexOptions[0] : sexOptions[1]);
            }
            if (!AtCheckNull.strIsNull(job)) {
                userBean.setJob(job);
            }
            if (!AtCheckNull.strIsNull(birthday)) {
                userBean.setBirthday(birthday);
            }
            // Same key as in refreshUserInfo, so both write the same stored entry.
            UserSessionManager.getInstance().updateUserInfo(userBean, "user_state_info");
            // Lets bus subscribers know the stored profile changed, after the session write above.
            AtRxBus.getRxBus().post(new UpdateUserInfoModel());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the superclass teardown. Later view access through the
        // fields is not valid.
        unbinder.unbind();
    }

}
