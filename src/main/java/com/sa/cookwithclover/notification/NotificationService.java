/*
 * Schedules a single meal-reminder alarm from a setting stored in default shared preferences. On
 * start, getDate and getTime each parse the same stored string, with records split on "<END>" and
 * fields split on commas as date, time and ID. Each returns its field from the last record, or the
 * text "null" when nothing is stored. onStart combines the two into a calendar moment, defaulting
 * to 9:00 when no time is stored, and sets an alarm that broadcasts to NotificationPublisher.
 */
package com.sa.cookwithclover.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.modal.Notification;
import com.sa.cookwithclover.util.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class NotificationService extends Service {

    /**
     * Cleared and refilled by getDate and getTime on every call.
     */
    ArrayList<Notification> notificationArrayList = new ArrayList<Notification>();
    PendingIntent pendingIntent;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        Log.e("Service Started", "Service");

        String dateString = getDate();

        // The string "null" marks an absent setting; with no stored date, no alarm is set.
        if (!dateString.equalsIgnoreCase("null"))
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            try {

                Date date = sdf.parse(dateString);

                Calendar calendar = Calendar.getInstance();
                // Date.getMonth is zero-based like Calendar.MONTH, so it is copied unchanged.
                calendar.set(Calendar.MONTH,date.getMonth());
                // Date.getYear() is relative to 1900
                calendar.set(Calendar.YEAR,date.getYear() + 1900);

                calendar.set(Calendar.DAY_OF_MONTH, date.getDate());

                int hour;
                int min;
                String m;
                String timeString = getTime();

                if (timeString.equalsIgnoreCase("null"))
                {
                    // With no stored time the reminder falls back to 9:00 AM.
                    hour = 9;
                    min = 00;
                }
                else
                {
                    // Expects "H:mm" style text; a value without a colon or with non-numeric parts
                    // throws, and only ParseException is caught below.
                    String[] timeSplit = timeString.split(":");

                    hour = Integer.valueOf(timeSplit[0]);
                    min = Integer.valueOf(timeSplit[1]);
                }

                // Converts the 24-hour value to the 12-hour HOUR field plus AM_PM: "14:30" gives
                // hour 2 and PM, so the alarm lands at 14:30.
                if (hour > 12) {
                    hour -= 12;
                    m = "PM";
                } else {
                    m = "AM";
                }

                calendar.set(Calendar.HOUR, hour);
                calendar.set(Calendar.MINUTE, min);
                calendar.set(Calendar.SECOND, 00);

                if (m.equalsIgnoreCase("AM")) {
                    calendar.set(Calendar.AM_PM, Calendar.AM);
                } else {
                    calendar.set(Calendar.AM_PM, Calendar.PM);
                }

                Intent myIntent = new Intent(this, NotificationPublisher.class);
                // Request code 0 with an intent that differs from scheduleNotification's only in
                // extras yields the same PendingIntent, so setting either alarm replaces a pending
                // one.
                pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, 0);

                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // RTC does not wake the device; the broadcast is delivered at the wall-clock time
                // or when the device next wakes.
                alarmManager.set(AlarmManager.RTC,calendar.getTimeInMillis(), pendingIntent);

            } catch (ParseException e1) {
                e1.printStackTrace();
            }

        }
    }

    /**
     * Sets a wakeup alarm delay milliseconds from now on the elapsed-realtime clock, which ignores
     * wall-clock changes, carrying the notification and ID 1 to NotificationPublisher;
     * FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent.
     */
    private void scheduleNotification(android.app.Notification notification, int delay) {
        Intent notificationIntent = new Intent(this, NotificationPublisher.class);
        notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, 1);
        notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, notification);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        long futureInMillis = SystemClock.elapsedRealtime() + delay;
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
    }

    /**
     * Builds a notification titled "Meal Planner" with the given text and the launcher icon.
     */
    private android.app.Notification getNotification(String content) {
        android.app.Notification.Builder builder = new android.app.Notification.Builder(this);
        builder.setContentTitle("Meal Planner");
        builder.setContentText(content);
        builder.setSmallIcon(R.drawable.ic_launcher);
        return builder.build();
    }

    public String getDate() {

        String mealDate = "null";
        String before_String = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(Constant.NOTIFICATIONS, "null");
        if (!before_String.equalsIgnoreCase("null")) {
            notificationArrayList.clear();
            Notification notify = new Notification();
            Log.e("Before", before_String);
            // Every record overwrites mealDate, so the date of the last record wins.
            String[] splitString = before_String.split("<END>");
            for (int i = 0; i < splitString.length; ++i) {
                Log.e("String at", splitString[i]);

                // Each record needs at least three comma-separated fields, or the indexing below
                // throws.
                String[] notifyType = splitString[i].split(",");

                notify.setDate(notifyType[0]);
                notify.setTime(notifyType[1]);
                notify.setID(notifyType[2]);
                mealDate = notifyType[0];
                notificationArrayList.add(notify);
            }

        }

        return mealDate;
    }

    public String getTime() {

        String mealTime = "null";
        String before_String = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(Constant.NOTIFICATIONS, "null");
        if (!before_String.equalsIgnoreCase("null")) {
            notificationArrayList.clear();
            Notification notify = new Notification();
            Log.e("Before", before_String);
            String[] splitString = before_String.split("<END>");
            for (int i = 0; i < splitString.length; ++i) {
                Log.e("String at", splitString[i]);

                String[] notifyType = splitString[i].split(",");

                notify.setDate(notifyType[0]);
                notify.setTime(notifyType[1]);
                notify.setID(notifyType[2]);
                // Same parse as getDate, keeping the time field of the last record instead.
                mealTime = notifyType[1];
                notificationArrayList.add(notify);
            }

        }

        return mealTime;
    }
}
