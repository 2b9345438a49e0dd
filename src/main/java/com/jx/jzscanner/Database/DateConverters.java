/*
 * Room type converters that turn a nullable epoch-millisecond Long into a Date and back, passing
 * null through unchanged in both directions.
 */
package com.jx.jzscanner.Database;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverters {

   //把long类型转成系统自带的Date类型。
   @TypeConverter
   public static Date getDate(Long value) {
        return value == null ? null : new Date(value);
    }


   //把Date类型转成实体类的Long类型。
   @TypeConverter
    public static Long getLong(Date date) {
        return date == null ? null : date.getTime();
    }
}
