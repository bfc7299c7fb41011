/*
 * Rounds money, coordinates and distances with BigDecimal half-up rounding to 2, 6 and 1 decimal
 * places respectively, through one shared instance.
 */
package com.user.util.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额、坐标、距离格式化
 */
public class AmountFormatter {

    private static final AmountFormatter INSTANCE = new AmountFormatter();

    public static AmountFormatter getInstance() {
        return INSTANCE;
    }

    // 金额保留两位小数
    public String format(BigDecimal amount) {
        // A null amount is treated as zero and gives "0.00". toPlainString avoids exponent form,
        // so 1E+3 becomes "1000.00".
        return (amount == null ? BigDecimal.ZERO : amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // 经纬度保留六位小数
    public double formatCoordinate(double coordinate) {
        // BigDecimal.valueOf works from the double's shortest decimal string, so 1.2345675 rounds
        // to 1.234568.
        return BigDecimal.valueOf(coordinate).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }

    // 距离(公里)保留一位小数
    public double formatDistance(double kilometres) {
        // For example, 2.35 becomes 2.4 and 2.34 becomes 2.3.
        return BigDecimal.valueOf(kilometres).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }
}
