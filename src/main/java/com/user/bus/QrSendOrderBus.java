/*
 * Pairs a qrcode string with a courier name, both set by the constructor and readable or
 * replaceable later through getters and setters.
 */
package com.user.bus;

/**
 * 扫描二维码之后提单的信息
 */
public class QrSendOrderBus {
    private String qrcode;
    private String courierName;

    public QrSendOrderBus(String qrcode, String courierName) {
        this.qrcode = qrcode;
        this.courierName = courierName;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
