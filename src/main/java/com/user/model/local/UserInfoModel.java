/*
 * Carries a user profile in two forms: a result wrapper that extends BaseResultModel and holds one
 * UserBean, and the UserBean itself, which is both a LiteOrm table row and an Android Parcelable.
 * The Parcel constructor and writeToParcel must handle the sixteen fields in the same sequence,
 * because a Parcel holds values by position, not by name. CREATOR is what the platform calls to
 * rebuild a bean from a Parcel or to allocate arrays of them.
 */
package com.user.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.user.model.common.BaseResultModel;

/**
 * Wraps the profile; user stays null until setUser is called.
 */
public class UserInfoModel extends BaseResultModel {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Each bean maps to one row of user_info_model.
     */
    @Table("user_info_model")
    public static class UserBean implements Parcelable {
        /**
         * AUTO_INCREMENT has the database assign this key on insert, so a new bean need not set
         * it; the value is also parcelled, so a rebuilt copy keeps it.
         */
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        private int id;
        /**
         * A String identifier kept separately from the numeric row key id; no method here links
         * the two.
         */
        private String userId;
        private int vipType;
        private String authStatus;
        private String authStatusCH;
        private String birthday;
        private String cardBodyImg;
        private String cardId;
        private String cardImg;
        private String email;
        private String headPicture;
        private String job;
        private String mobile;
        private String name;
        private String nickName;
        private String sex;

        /**
         * Needed alongside the Parcel constructor, because declaring that constructor removes the
         * implicit no-argument one that callers use to build an empty bean.
         */
        public UserBean() {
        }

        /**
         * Reads the two ints and then the strings in the sequence writeToParcel writes them, so
         * vipType comes before userId even though userId is declared first. Swapping any two reads
         * would put each value in the other's field and leave every later field aligned only by
         * chance.
         */
        protected UserBean(Parcel in) {
            id = in.readInt();
            vipType = in.readInt();
            userId = in.readString();
            authStatus = in.readString();
            authStatusCH = in.readString();
            birthday = in.readString();
            cardBodyImg = in.readString();
            cardId = in.readString();
            cardImg = in.readString();
            email = in.readString();
            headPicture = in.readString();
            job = in.readString();
            mobile = in.readString();
            name = in.readString();
            nickName = in.readString();
            sex = in.readString();
        }

        /**
         * The platform finds this static field by name when unmarshalling; createFromParcel
         * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
         */
        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };

        public String getAuthStatus() {
            return authStatus;
        }

        public String getAuthStatusCH() {
            return authStatusCH;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCardBodyImg() {
            return cardBodyImg;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCardImg() {
            return cardImg;
        }

        public String getEmail() {
            return email;
        }

        public String getHeadPicture() {
            return headPicture;
        }

        public int getId() {
            return id;
        }

        public String getJob() {
            return job;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSex() {
            return sex;
        }

        public String getUserId() {
            return userId;
        }

        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public void setAuthStatus(String authStatus) {
            this.authStatus = authStatus;
        }

        public void setAuthStatusCH(String authStatusCH) {
            this.authStatusCH = authStatusCH;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCardBodyImg(String cardBodyImg) {
            this.cardBodyImg = cardBodyImg;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setCardImg(String cardImg) {
            this.cardImg = cardImg;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHeadPicture(String headPicture) {
            this.headPicture = headPicture;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The id and the VIP type go first as ints, followed by fourteen strings in this exact
            // order. To add a field, insert it at the same position here and in the Parcel
            // constructor. Null strings round-trip as null.
            parcel.writeInt(id);
            parcel.writeInt(vipType);
            parcel.writeString(userId);
            parcel.writeString(authStatus);
            parcel.writeString(authStatusCH);
            parcel.writeString(birthday);
            parcel.writeString(cardBodyImg);
            parcel.writeString(cardId);
            parcel.writeString(cardImg);
            parcel.writeString(email);
            parcel.writeString(headPicture);
            parcel.writeString(job);
            parcel.writeString(mobile);
            parcel.writeString(name);
            parcel.writeString(nickName);
            parcel.writeString(sex);
        }
    }
}
