// Stand-in for LiteOrm (com.litesuits.orm): one SQLite table per entity class, a row per key holding the object as JSON.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Field;
import java.util.Collection;

public class LiteOrm {

    private final SQLiteDatabase db;
    private final Gson gson = new Gson();

    private LiteOrm(Context context, String dbName) {
        db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    /** Saves the elements of @Mapping fields into their own tables too. */
    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    public LiteOrm single() {
        // Returns this same instance, so @Mapping fields are still saved in cascade; LiteOrm's
        // single() gives a non-cascading instance.
        return this;
    }

    public <T> T queryById(long id, Class<T> claxx) {
        Cursor c = db.rawQuery("SELECT json FROM " + table(claxx) + " WHERE id = ?", new String[]{String.valueOf(id)});
        try {
            return c.moveToFirst() ? gson.fromJson(c.getString(0), claxx) : null;
        } finally {
            c.close();
        }
    }

    public long save(Object entity) {
        try {
            Field key = key(entity.getClass());
            long id = ((Number) key.get(entity)).longValue();
            ContentValues values = new ContentValues();
            if (id != 0 || key.getAnnotation(PrimaryKey.class).value() != AssignType.AUTO_INCREMENT) {
                values.put("id", id);
            }
            values.put("json", gson.toJson(entity));
            long row = db.insertWithOnConflict(table(entity.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (!values.containsKey("id")) {
                key.set(entity, key.getType() == long.class ? row : (Object) (int) row);
                save(entity);
            }
            for (Field f : entity.getClass().getDeclaredFields()) {
                if (f.isAnnotationPresent(Mapping.class)) {
                    f.setAccessible(true);
                    Collection<?> items = (Collection<?>) f.get(entity);
                    if (items != null) {
                        for (Object item : items) save(item);
                    }
                }
            }
            return row;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Inserts the row when it is missing and always returns 1, where LiteOrm's update changes only
     * an existing row and returns the count.
     */
    public int update(Object entity) {
        save(entity);
        return 1;
    }

    public int delete(Object entity) {
        try {
            return db.delete(table(entity.getClass()), "id = ?", new String[]{String.valueOf(key(entity.getClass()).get(entity))});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private String table(Class<?> claxx) {
        Table t = claxx.getAnnotation(Table.class);
        String name = t != null ? t.value() : claxx.getName().replace('.', '_').replace('$', '_');
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY, json TEXT)");
        return name;
    }

    private static Field key(Class<?> claxx) {
        for (Field f : claxx.getDeclaredFields()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                f.setAccessible(true);
                return f;
            }
        }
        throw new IllegalArgumentException("no @PrimaryKey in " + claxx);
    }
}
