/*
 * Checks the meal reminder chain under Robolectric by reading back what the app hands to the
 * shadow alarm and notification managers. The first test follows control from the home screen's
 * daily alarm, through a service run started with that alarm's own saved intent, to firing the
 * reminder alarm and inspecting the notification it posts. The second test runs the service
 * directly, first with nothing stored and then with two records. The only state the steps share is
 * the default SharedPreferences entry written by store and the alarm list that alarm() searches by
 * target class.
 */
package com.sa.cookwithclover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.SplashScreenActivity;
import com.sa.cookwithclover.notification.NotificationPublisher;
import com.sa.cookwithclover.notification.NotificationService;
import com.sa.cookwithclover.util.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/**
 * Meal reminders: home schedules NotificationService daily, the service sets the reminder alarm from the stored
 * meal notifications, and NotificationPublisher posts it.
 */
public class ReminderTest extends AppTest {

    @Test
    public void homeSchedulesTheServiceWhichSetsTheReminderThatThePublisherPosts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        saveSession();
        HomeScreen_Activity home = start(HomeScreen_Activity.class, new Intent());
        settle(home);
        // Starting the home screen a second time while still expecting a single alarm shows that
        // scheduling again replaces the daily alarm instead of adding another.
        start(HomeScreen_Activity.class, new Intent());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm daily = alarm(alarms, NotificationService.class);
        // The service alarm repeats daily and, read through at() in the default time zone, is due
        // at 01:02.
        assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
        assertEquals(1, at(daily.getTriggerAtMs()).get(Calendar.HOUR_OF_DAY));
        assertEquals(2, at(daily.getTriggerAtMs()).get(Calendar.MINUTE));
        // This saved intent is reused below to start the service exactly as the alarm would.
        Intent service = shadowOf(daily.operation).getSavedIntent();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());

        // one planned recipe, stored as the add-meals screen stores it
        store("2030-05-17,14:5,103<END>");
        // Runs the service's create and start command; it reads the entry just stored and
        // schedules an RTC alarm aimed at NotificationPublisher.
        Robolectric.buildService(NotificationService.class, service).create().startCommand(0, 1);
        ShadowAlarmManager.ScheduledAlarm reminder = alarm(alarms, NotificationPublisher.class);
        assertEquals(AlarmManager.RTC, reminder.getType());
        // The first two fields become the trigger: 2030-05-17 with 14:5 gives 17 May 2030 at 14:05
        // local time.
        Calendar when = at(reminder.getTriggerAtMs());
        assertEquals(2030, when.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, when.get(Calendar.MONTH));
        assertEquals(17, when.get(Calendar.DAY_OF_MONTH));
        assertEquals(14, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, when.get(Calendar.MINUTE));

        // Firing the pending intent delivers it to NotificationPublisher, and idle(0) lets that
        // delivery run so exactly one notification is posted, whose tap opens the splash screen.
        reminder.operation.send();
        idle(0);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification posted = shadowOf(nm).getNotification(0);
        assertEquals("Meal Planner", shadowOf(posted).getContentTitle().toString());
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theServiceSetsNoReminderWhenNoneIsStoredAndTheLastRecordsDateAndMorningTimeOtherwise() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // With nothing stored under the notifications key, the service schedules no alarm at all.
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        assertNull(alarms.getNextScheduledAlarm());

        // Two records joined by the <END> marker; the expected trigger comes from the second, so
        // 2030-12-31 with 9:7 yields 31 December 2030 at 09:07 and the January record is not used.
        store("2030-01-30,9:0,101<END>2030-12-31,9:7,104<END>");
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        Calendar when = at(alarm(alarms, NotificationPublisher.class).getTriggerAtMs());
        assertEquals(2030, when.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, when.get(Calendar.MONTH));
        assertEquals(31, when.get(Calendar.DAY_OF_MONTH));
        assertEquals(9, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(7, when.get(Calendar.MINUTE));
    }

    /** The scheduled alarm that starts or calls the given class. */
    private static ShadowAlarmManager.ScheduledAlarm alarm(ShadowAlarmManager alarms, Class<?> target) {
        // Compares the class name of the component in each alarm's saved intent and returns the
        // first match; with none it fails with the target's name instead of returning null.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms())
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(target.getName()))
                return a;
        throw new AssertionError("no alarm for " + target.getSimpleName());
    }

    /**
     * commit writes synchronously, so a service built on the very next line already reads the
     * value.
     */
    private static void store(String notifications) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Constant.NOTIFICATIONS, notifications).commit();
    }

    /**
     * Uses the default time zone, so the field assertions compare local wall-clock values.
     */
    private static Calendar at(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }
}
