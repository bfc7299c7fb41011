/*
 * Holds one courier's profile: picture, name, score, order-taking rate and count, average
 * duration, and a list of reviews nested inside CourierBean. Each review has a score, a creation
 * time and text. Neither bean has setters or Parcelable support, so the values can only be read.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * 快递员主页：快递员信息与评价
 */
public class CourierHomeModel extends BaseResultModel {

    /**
     * Null until assigned. Callers must check it before reading any courier field.
     */
    private CourierBean courier;

    public CourierBean getCourier() {
        return courier;
    }

    public static class CourierBean {
        private String headPicture;
        private String name;
        /**
         * Score is a float here and in each review, while the rate and duration arrive as
         * preformatted strings.
         */
        private float score;
        //接单率
        private String receiveRate;
        private int receiveCount;
        //平均用时
        private String avgDuration;

        public String getHeadPicture() {
            return headPicture;
        }

        public String getName() {
            return name;
        }

        public float getScore() {
            return score;
        }

        public String getReceiveRate() {
            return receiveRate;
        }

        public int getReceiveCount() {
            return receiveCount;
        }

        public String getAvgDuration() {
            return avgDuration;
        }

        /**
         * The reviews list belongs to CourierBean, even though ReviewsBean is declared as a
         * sibling nested class of the model.
         */
        private List<ReviewsBean> reviews;

        public List<ReviewsBean> getReviews() {
            return reviews;
        }
    }

    public static class ReviewsBean {
        private float score;
        private long createTime;
        private String content;

        public float getScore() {
            return score;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
