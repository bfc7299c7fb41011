/*
 * Holds the settings reply from configUrl: review label groups, complaint and cancellation
 * reasons, pickup banners, a courier head picture URL, a launch advertisement, and side-drawer ads
 * and items. Only AdvertisementsBean is Parcelable; the other nested beans are plain holders read
 * through getters.
 */
package com.user.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * configUrl 返回的配置：评价标签（5 组，第 0 组为 5 星）、投诉/取消原因、广告与抽屉推荐
 */
public class ConfigModel extends BaseResultModel {

    /**
     * No field has a setter, and each stays null unless the reply fills it, so callers check lists
     * before indexing into them.
     */
    private List<ReviewLabelsBean> reviewLabels;
    private List<String> complaintReasons;
    private List<String> closeOrderReasons;
    private List<BannerForPickupBean> bannerForPickup;
    private String courierHeadPicture;
    //启动页广告
    private AdvertisementsBean advertisements;
    //侧边栏广告
    private List<CsideAdvertisementBean> csideAdvertisement;
    //侧边栏推荐内容
    private List<CiconsBean> cicons;

    public List<ReviewLabelsBean> getReviewLabels() {
        return reviewLabels;
    }

    public List<String> getComplaintReasons() {
        return complaintReasons;
    }

    public List<String> getCloseOrderReasons() {
        return closeOrderReasons;
    }

    public List<BannerForPickupBean> getBannerForPickup() {
        return bannerForPickup;
    }

    public String getCourierHeadPicture() {
        return courierHeadPicture;
    }

    public AdvertisementsBean getAdvertisements() {
        return advertisements;
    }

    public List<CsideAdvertisementBean> getCsideAdvertisement() {
        return csideAdvertisement;
    }

    public List<CiconsBean> getCicons() {
        return cicons;
    }

    public static class ReviewLabelsBean {
        /**
         * The label texts of one group; the group's position in the outer list picks which group
         * it is.
         */
        private List<String> labels;

        public List<String> getLabels() {
            return labels;
        }
    }

    /**
     * A pickup banner with an image, a name and a forward link, all strings.
     */
    public static class BannerForPickupBean {
        private String img;
        private String name;
        private String forwardUrl;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }
    }

    /**
     * The only Parcelable bean in this class, so the advertisement alone can be put in a Bundle or
     * an Intent extra.
     */
    public static class AdvertisementsBean implements Parcelable {
        private String img;
        private String url;

        public AdvertisementsBean() {
        }

        /**
         * Reads img and then url, matching writeToParcel; swapping the order on either side swaps
         * the two values.
         */
        protected AdvertisementsBean(Parcel in) {
            img = in.readString();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds an advertisement through the protected constructor; newArray gives typed
         * arrays.
         */
        public static final Creator<AdvertisementsBean> CREATOR = new Creator<AdvertisementsBean>() {
            @Override
            public AdvertisementsBean createFromParcel(Parcel in) {
                return new AdvertisementsBean(in);
            }

            @Override
            public AdvertisementsBean[] newArray(int size) {
                return new AdvertisementsBean[size];
            }
        };

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Each side-drawer ad has a title, an image and a URL, all strings.
     */
    public static class CsideAdvertisementBean {
        private String title;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * type 为侧边栏的行号，image 为 true 时 content 是图片地址
     */
    public static class CiconsBean {
        private String content;
        private boolean image;
        /**
         * type is an int row position with no range check here, so callers must match it to rows
         * that exist.
         */
        private int type;

        public String getContent() {
            return content;
        }

        public boolean isImage() {
            return image;
        }

        public int getType() {
            return type;
        }
    }
}
