/*
 * Collects a real-name identity check: a name, an ID card number and two photos. Each photo tap
 * sets positionSelected and opens the image picker. onActivityResult then passes the first picked
 * image to compressAndUpload, which stores the compressed file in selectedImages: slot 0 for the
 * position photo, slot 1 for the handheld one. Submit runs validateInput, and only when that
 * passes does uploadImages send both files to verifyIdentity with the typed name and number, post
 * CertificationSubmit on the bus and finish the activity.
 */
package com.user.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtToast;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.bus.CertificationSubmit;
import com.user.common.constant.LoadingMessages.LocationStrings;
import com.user.model.local.UserInfoModel;
import com.user.model.network.SingleResultModel;
import com.user.model.network.UploadImageModel;
import com.user.network.api.ApiClient;
import com.user.view.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class CertificationFragment extends BaseFragment {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_card)
    EditText editCard;
    @BindView(R.id.icon_position)
    ImageView iconPosition;
    @BindView(R.id.icon_handheld)
    ImageView iconHandheld;
    @BindView(R.id.submit)
    Button submit;
    private UserInfoModel.UserBean userBean;

    /**
     * Slot 0 holds the compressed position photo and slot 1 the handheld photo; both must be
     * non-null before validateInput allows submission.
     */
    File[] selectedImages = new File[2];
    /**
     * Set by onClick before the picker opens and read only when compression finishes, so it
     * decides which slot and ImageView receive the result.
     */
    boolean positionSelected = true;
    private Unbinder unbinder;
    /**
     * Both photo taps use this same request code, so onActivityResult cannot tell them apart;
     * positionSelected does that instead.
     */
    private int imageRequestCode = 128;

    private void setupTitle() {
        getActivity().setTitle("实名认证");
    }

    /**
     * Returns a fixed-size list backed by the array, with the position image at index 0 and the
     * handheld image at index 1, the order uploadImages reads them in.
     */
    final List<String> buildImageList(String positionImage, String handheldImage) {
        String[] result = new String[2];
        result[0] = positionImage;
        result[1] = handheldImage;
        return Arrays.asList(result);
    }

    private void readUserFromIntent() {
        // The parcelable user is read under the same key as the bundle itself; with no bundle or
        // no user, nothing is shown.
        Bundle data = getActivity().getIntent().getBundleExtra("certification_fragment");
        if (data != null) {
            userBean = data.getParcelable("certification_fragment");
            if (userBean != null) {
                // 认证失败时提示失败原因
                if (userBean.getAuthStatus().equals("AUTH_FAIL")) {
                    AtToast.ts(userBean.getAuthStatusCH());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择器返回的结果码
        if (resultCode == 1004) {
            if (data != null && requestCode == imageRequestCode) {
                ArrayList<com.lzy.imagepicker.bean.ImageItem> images = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked item is used; a missing or empty list is ignored without a
                // message.
                if (images != null && images.size() > 0) {
                    compressAndUpload(new File(images.get(0).path));
                }
            } else {
                AtToast.ts("图片数据错误哦");
            }
        }
    }

    /**
     * Compresses on the io scheduler, then on the main thread stores the file in the slot chosen
     * by positionSelected and previews it. The files are sent later by uploadImages. A null file
     * does nothing, and bindToLifecycle drops the result if the lifecycle ends first.
     */
    void compressAndUpload(File file) {
        if (file != null) {
            showLoading(LocationStrings.LOADING_MESSAGE);
            // 压缩
            top.zibin.luban.Luban.get(getActivity()).load(file)
                    .putGear(top.zibin.luban.Luban.THIRD_GEAR)
                    .asObservable()
                    .compose(bindToLifecycle())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((File compressed) -> {
                        dismissLoading();
                        if (positionSelected) {
                            selectedImages[0] = compressed;
                            AtImageLoader.flyTo(compressed, iconPosition);
                        } else {
                            selectedImages[1] = compressed;
                            AtImageLoader.flyTo(compressed, iconHandheld);
                        }
                    }, (Throwable throwable) -> {
                        dismissLoading();
                        AtToast.ts(throwable.getMessage());
                    });
        }
    }

    private void validateInput() {
        // Name must be 2 to 6 characters and the card number exactly 15 or 18. For example, a
        // 17-character number fails even with both photos chosen, because text is checked before
        // photos.
        if (editName.length() < 2
                || editName.length() > 6
                || (editCard.length() != 15 && editCard.length() != 18)) {
            AtToast.ts("输入信息不完整或者不标准哦");
        } else if (selectedImages[0] == null || selectedImages[1] == null) {
            AtToast.ts("身份证照片不完整哦");
        } else {
            uploadImages();
        }
    }

    private void uploadImages() {
        showLoading(LocationStrings.LOADING_MESSAGE);
        // zip waits until both uploads have emitted, then pairs their getDns values into a list.
        // flatMap passes that list to verifyIdentity with the name and number read from the fields
        // at that moment, not at the tap. A failure in either upload or in verification lands in
        // the error branch. bindUntilEvent drops the result once the view is destroyed.
        Observable.zip(ApiClient.getInstance().uploadImage(selectedImages[0]), ApiClient.getInstance().uploadImage(selectedImages[1]),
                (UploadImageModel positionImage, UploadImageModel handheldImage) -> buildImageList(positionImage.getDns(), handheldImage.getDns()))
                .flatMap((List<String> images) -> ApiClient.getInstance().verifyIdentity(images.get(0), images.get(1),
                        editName.getText().toString(), editCard.getText().toString()))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((SingleResultModel result) -> {
                    dismissLoading();
                    AtToast.ts(result.getInfo());
                    AtRxBus.getRxBus().post(new CertificationSubmit());
                    getActivity().finish();
                }, (Throwable throwable) -> {
                    dismissLoading();
                    AtToast.ts(throwable.getMessage());
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTitle();
        readUserFromIntent();
    }

    @OnClick({R.id.icon_position, R.id.icon_handheld, R.id.submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_position:
                positionSelected = true;
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), imageRequestCode);
                break;
            case R.id.icon_handheld:
                positionSelected = false;
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), imageRequestCode);
                break;
            case R.id.submit:
                validateInput();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_certification, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views and their click
        // listeners.
        unbinder = ButterKnife.bind(this, root);
        initToolbarElevation();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
