/*
 * Holds three strings named for one icon at base, 2x and 3x scale, with getters and setters only.
 * Choosing among them is left to callers.
 */
package com.user.model.network;

import com.user.model.common.BaseModelData;

public class MoveIconData extends BaseModelData {

    /**
     * Each of the three strings is null until set.
     */
    private String courierMoveIcon;
    private String courierMoveIcon2x;
    private String courierMoveIcon3x;

    public String getCourierMoveIcon() {
        return courierMoveIcon;
    }

    public void setCourierMoveIcon(String courierMoveIcon) {
        this.courierMoveIcon = courierMoveIcon;
    }

    public String getCourierMoveIcon2x() {
        return courierMoveIcon2x;
    }

    public void setCourierMoveIcon2x(String courierMoveIcon2x) {
        this.courierMoveIcon2x = courierMoveIcon2x;
    }

    public String getCourierMoveIcon3x() {
        return courierMoveIcon3x;
    }

    public void setCourierMoveIcon3x(String courierMoveIcon3x) {
        this.courierMoveIcon3x = courierMoveIcon3x;
    }
}
