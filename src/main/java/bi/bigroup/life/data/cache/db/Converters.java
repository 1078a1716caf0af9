package bi.bigroup.life.data.cache.db;

import android.arch.persistence.room.TypeConverter;

import bi.bigroup.life.data.models.feed.FeedEntityType;

import com.google.gson.Gson;

import java.util.Date;

/**
 * Room type converters of AppDatabase. Dates are stored as epoch milliseconds. The object-typed
 * columns (Feed.entityType, Feed.imageSize, Employee.status) are stored as their JSON text, so
 * whatever the server sent reads back the same. Every method maps null to null.
 */
public class Converters {

    private static final Gson GSON = new Gson();

    @TypeConverter
    public Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static FeedEntityType entityTypeFromString(String value) {
        return value == null ? null : GSON.fromJson(value, FeedEntityType.class);
    }

    @TypeConverter
    public static String entityTypeFromObject(FeedEntityType entityType) {
        return entityType == null ? null : GSON.toJson(entityType);
    }

    @TypeConverter
    public static Object imageSizeFromString(String value) {
        return fromJson(value);
    }

    @TypeConverter
    public static String imageSizeFromObject(Object imageSize) {
        return toJson(imageSize);
    }

    public static Object statusFromString(String value) {
        return fromJson(value);
    }

    public static String statusFromObject(Object status) {
        return toJson(status);
    }

    /**
     * A JSON object reads back as a map, a number as a Double, a string as a String.
     */
    private static Object fromJson(String value) {
        return value == null ? null : GSON.fromJson(value, Object.class);
    }

    private static String toJson(Object value) {
        return value == null ? null : GSON.toJson(value);
    }
}
