// Stand-in for LiteOrm's AssignType (com.litesuits.orm).
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF, AUTO_INCREMENT
}
