// Stand-in for LiteOrm's Relation (com.litesuits.orm).
package com.litesuits.orm.db.enums;

public enum Relation {
    OneToMany
}
