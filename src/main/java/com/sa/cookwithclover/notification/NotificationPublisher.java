package com.sa.cookwithclover.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.SplashScreenActivity;

/**
 * Receives the meal reminder alarm set by NotificationService and posts the reminder
 * notification. An alarm without a notification extra gets the default meal planner reminder,
 * which opens the app.
 */
public class NotificationPublisher extends BroadcastReceiver {

	/** Extra keys: the int notification id (default 0) and the Notification to post. */
	public static String NOTIFICATION_ID = "notification-id";
	public static String NOTIFICATION = "notification";

	@Override
	public void onReceive(Context context, Intent intent) {
		// A caller can pass a ready Notification; without one, the default meal planner reminder
		// is built below.
		Notification notification = intent.getParcelableExtra(NOTIFICATION);
		if (notification == null) {
			// Request code 0 with FLAG_UPDATE_CURRENT means all default reminders share one
			// PendingIntent to the splash screen.
			PendingIntent open = PendingIntent.getActivity(context, 0,
					new Intent(context, SplashScreenActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
			notification = new Notification.Builder(context)
					.setContentTitle("Meal Planner")
					.setContentText("You have a meal in your meal planner.")
					.setSmallIcon(R.drawable.ic_launcher)
					.setContentIntent(open)
					.setAutoCancel(true)
					.build();
		}
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Without an id extra the id is 0, so such reminders replace one another;
		// Util.cancelNotification needs the same id.
		nm.notify(intent.getIntExtra(NOTIFICATION_ID, 0), notification);
	}
}
