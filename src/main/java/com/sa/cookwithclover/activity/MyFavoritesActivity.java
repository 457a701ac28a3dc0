/*
 * Shows the favourites fragment and asks it to reload its list when certain child activities
 * return; it can also post a notification that opens the splash screen.
 */
package com.sa.cookwithclover.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.MyFavourite_fragment;

public class MyFavoritesActivity extends FragmentActivity {
	MyFavourite_fragment favoritesFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_favorites_activity);
		
		favoritesFragment = new MyFavourite_fragment();
		FragmentManager fm = getSupportFragmentManager();
		fm.beginTransaction()
		.replace(R.id.favorites_main_content, favoritesFragment)
		.commit();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Request code 3000 reloads the list only on RESULT_OK; request code 6000 reloads it
		// whatever the result.
		if(requestCode==3000){
			if(resultCode==Activity.RESULT_OK){
				favoritesFragment.placeUserFavoriteList();
			}
		}
		
		if(requestCode==6000){
			favoritesFragment.placeUserFavoriteList();
		}
	}
	
	/**
	 * Posts a notification whose tap opens SplashScreenActivity with notificationType and
	 * notificationId extras, the same keys Login_Registration_Activity reads from its intent.
	 * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras.
	 * Notify id 0 replaces any earlier notification posted from here.
	 */
	public void showNotification(){
        Intent resultIntent = new Intent(this, SplashScreenActivity.class);
        resultIntent.putExtra("notificationType", "competitions");
        resultIntent.putExtra("notificationId","351");
        PendingIntent resultPendingIntent = 
        	    PendingIntent.getActivity(
        	    this,
        	    0,
        	    resultIntent,
        	    PendingIntent.FLAG_UPDATE_CURRENT
        	); 
		NotificationCompat.Builder mBuilder =
	    new NotificationCompat.Builder(this)
	    .setSmallIcon(R.drawable.ic_launcher)
	    .setContentTitle("My notification")
	    .setStyle(new NotificationCompat.BigTextStyle()
        .bigText("Hello World! Hello World! Hello World! Hello World! Hello World! Hello World! Hello World! Hello World!" +
        		"Hello World!"))
	    .setContentText("Hello World! Hello World! Hello World! Hello World! Hello World! Hello World! Hello World! Hello World!" +
	    		"Hello World!");

		mBuilder.setContentIntent(resultPendingIntent);
		// Gets an instance of the NotificationManager service
		NotificationManager mNotifyMgr = 
		        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Builds the notification and issues it.
		Notification notification = mBuilder.build();
		// FLAG_AUTO_CANCEL removes the notification once it is tapped.
		notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		mNotifyMgr.notify(0, notification);
	} 
}
