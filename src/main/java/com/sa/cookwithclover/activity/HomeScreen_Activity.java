/*
 * Hosts the app's main navigation screen, a drawer menu plus a custom action bar over one content
 * area. onCreate first moves the window content inside a drawer layout so the drawer slides over
 * the action bar. It then wires the drawer list and action bar, shows the home screen, and
 * forwards notification or after-sign-up extras to other activities. Drawer taps flow through
 * onItemClick into selectItem, which swaps a fragment into main_content, records the screen in
 * fragmentPosition and reshapes the action bar. The action bar buttons, back handling and
 * onActivityResult all read that shared position and the fragment fields. Logout clears the
 * session and opens the login screen.
 */
package com.sa.cookwithclover.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.DrawerLayout.DrawerListener;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AppEventsLogger;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.adapter.NavDrawerAdapter;
import com.sa.cookwithclover.fragments.CloverClub_fragment;
import com.sa.cookwithclover.fragments.Help_fragment;
import com.sa.cookwithclover.fragments.Home_fragment;
import com.sa.cookwithclover.fragments.Recipes_filter_fragment;
import com.sa.cookwithclover.fragments.ShoppingList_fragment;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.manager.UserSessionManager;
import com.sa.cookwithclover.slide_fragments.MealPlannerFragment_slide;
import com.sa.cookwithclover.slide_fragments.MyFavouritesFragment_slide;
import com.sa.cookwithclover.slide_fragments.UserProfileFragment_slide;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.uimodals.NavListStates;
import com.sa.cookwithclover.util.Util;
import com.sa.cookwithclover.view.RoundedImageView;
import com.sa.cookwithclover.view.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.URL;

public class HomeScreen_Activity extends ActionBarActivity implements OnItemClickListener {
	    
	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	private ListView mDrawerList;
	/**
	 * Static, and reassigned by initDrawer on every creation; loadUserPic and LoadProfilePic draw
	 * into profile_pic.
	 */
	public static ImageView profile_pic;
	public static TextView profile_name;
	private View drawerLinear,drawerUserProfileDiv; 
	private ImageView actionImage;
	public TextView actionText;
	public EditText actionUserName;
	public ImageView actionOptionsIcon;
	View header,customActionView;
	/**
	 * Read from the launching intent; when true, onCreate opens Profile_Activity on top of this
	 * screen.
	 */
	private boolean afterSignUp;
	/**
	 * Fragment fields let onActivityResult and the action bar listeners call into the shown
	 * screen; home, recipe filter and favourites are reused once built, while meal planner,
	 * shopping list and help are rebuilt on each selectItem.
	 */
	Home_fragment homeFragment;
	Recipes_filter_fragment recipeFilterFragment;
	ShoppingList_fragment shoppingListFragment;
	MyFavouritesFragment_slide myFavoritesFragment;
	CloverClub_fragment cloverClubFragment;
	Help_fragment helpFragment;
	UserProfileFragment_slide profileFragment;
	MealPlannerFragment_slide mealPlannerFragment;
	private Bitmap bitmap;
	private ActionBar actionBar;
	NavDrawerAdapter adapter;
	public boolean isDrawerEnabled=true;
	private View actionToggle;
	public boolean isACBHomeBackEnabled;
	String userProfilePic;
	/**
	 * Back presses on the home screen; each press starts a thread that resets it to 0 after 1500
	 * ms, so a second press inside that window finishes the activity.
	 */
	int backCount=0;
	String[] navTitles;
	String notificationType;
	String notificationId;
	/**
	 * Nine icons handed with the nav_items titles to NavDrawerAdapter, in the order of the
	 * position codes below (home 0 through logout 8, with settings as the profile screen 6).
	 */
	int[] navImages={R.drawable.home_new_grey,R.drawable.recipes_new_grey,R.drawable.mealplanner_new_grey,R.drawable.shoppinglist_new_grey,R.drawable.favorites_new_grey,R.drawable.ic_new_clover_black,R.drawable.settings_new_grey,R.drawable.help_new_grey,R.drawable.logout_new_grey};

	/**
	 * Example: onCreate calls onItemClick with position 0; 20 differs from 0, so the call reaches
	 * selectItem(0) instead of only closing the drawer.
	 */
	private int fragmentPosition=20;
	//20 is for avoiding matching with other cases.
	//5 is for clover club screen.
	//6 is for user profile screen.
	//7 for help.
	//8 for logout screen.
	//0 is for home screen.
	//1 is for recipe.
	//2 is for MealPlannner.
	//3 is for shopping List.
	//4 is for MyFavourite.

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Clears the notification with id 0 as soon as this screen opens.
		Util.cancelNotification(this, 0);
		// Without extras, afterSignUp stays false and both notification fields stay null, so
		// neither redirect below runs.
		Bundle bundle= getIntent().getExtras();
		if(bundle!=null) {
			afterSignUp=bundle.getBoolean("afterSignUp",false);
			notificationType=bundle.getString("notificationType",null);
			notificationId=bundle.getString("notificationId",null);
		} 
		
		// Must come before initDrawer: drawer_layout, the drawer list and the header views are
		// found through the window, which holds them only after this call attaches the decor
		// layout.
		moveDrawerToTop();

		initDrawer();
		
		initActionBar();

		// Needs profile_pic, which initDrawer assigns.
		loadUserPic();

		// Opens home through the same path a drawer tap takes; it needs the adapter, mDrawerList
		// and action bar views built above.
		onItemClick(null,null,0,0);
		
		// Only "competitions" and "news" are routed; other types are ignored. If notificationId is
		// null or not numeric, parseInt throws, and the detail activity still starts, just without
		// the "id" extra.
		if(notificationType!=null) {

			if(notificationType.equals("competitions")) {
				Intent detailIntent = new Intent(HomeScreen_Activity.this,DetailedCompetitionActivity.class);
				try {
					int idd=Integer.parseInt(notificationId);
					detailIntent.putExtra("id",idd);
				} catch (Exception e) {
					e.printStackTrace();
				}
				startActivity(detailIntent);
			}
			
			else if(notificationType.equals("news")) {
				Intent detailIntent = new Intent(HomeScreen_Activity.this,DetailedNewsActivity.class);
				try {
					int idd=Integer.parseInt(notificationId);
					detailIntent.putExtra("id",idd);
				} catch (Exception e) {
					e.printStackTrace();
				}
				startActivity(detailIntent);
			}
			
		}
		
		// Started after any notification detail activity, so when both apply the profile screen is
		// launched last.
		if(afterSignUp) {
			Intent profileIntent = new Intent(this,Profile_Activity.class);
			profileIntent.putExtra("afterSignUp", true);
			startActivity(profileIntent);
		}
		
	}

	public void loadUserPic() {
		// Loads only when Util.getNullCheck accepts the stored URL; otherwise profile_pic keeps
		// its layout image. Picasso shows the placeholder while loading and rounds the result with
		// RoundedTransformation(100,0).
		userProfilePic=SessionManager.getSessionUserPic(HomeScreen_Activity.this);
		if(Util.getNullCheck(userProfilePic)) {
			Picasso.with(this).load(userProfilePic).transform(new RoundedTransformation(100,0)).fit().placeholder(R.drawable.defaultuser_mdpi).into(profile_pic);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Results are routed by request code to the fragment held in a field, so each branch
		// relies on that field having been set by selectItem or the profile header click. Codes
		// 1100, 5000 and 6000 refresh whatever the result code is.
		if(requestCode==2000 && resultCode==Activity.RESULT_OK) {
			shoppingListFragment.placeGetShoppingListRequest();	
		}

		if(requestCode==3000 && resultCode==Activity.RESULT_OK){
			myFavoritesFragment.placeUserFavoriteList();
		}
		
		if(requestCode==1000 && resultCode==Activity.RESULT_OK ) {
			shoppingListFragment.placeGetShoppingListRequest();	
		}
		
		if(requestCode==1100) {
			profileFragment.placeUserProfileRequest();
		}
		
		if(requestCode==5000) {
			shoppingListFragment.placeGetShoppingListRequest();	
		}
		
		if(requestCode == 6000) {
			myFavoritesFragment.placeUserFavoriteList();	
		}
		
		if(requestCode==700 && resultCode==Activity.RESULT_OK) {
			mealPlannerFragment.placeOnActivityResultRequest();
		}

		// Checked on the result code alone, whatever the request code; the extra "data" carries an
		// image path passed to the profile fragment.
		if (resultCode == 203) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				String path= bundle.getString("data");
				profileFragment.setUserImage(path);
			} 
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		AppEventsLogger.activateApp(HomeScreen_Activity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppEventsLogger.deactivateApp(HomeScreen_Activity.this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The drawer toggle consumes the home/menu item when it handles it; other items go to the
		// default handling.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		item.getItemId();
		return super.onOptionsItemSelected(item);
	}


	private void moveDrawerToTop() {
		// Inflated with no parent, so it receives no layout params from a root before being added
		// to the decor view.
		DrawerLayout drawer = (DrawerLayout)((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.decor, null); // "null" is important.

		// HACK: "steal" the first child of decor view
		ViewGroup decor = (ViewGroup) getWindow().getDecorView();
		// The decor's first child holds the whole window content, action bar included. Moving it
		// into drawer_content and then adding the drawer to the decor puts the drawer above the
		// action bar.
		View child = decor.getChildAt(0);
		decor.removeView(child);
		LinearLayout container = (LinearLayout) drawer.findViewById(R.id.drawer_content); // Container for the activity content.
		container.addView(child, 0);
		// Pads the drawer panel down by the status bar height so its content starts below the
		// status bar.
		drawer.findViewById(R.id.drawer).setPadding(0, getStatusBarHeight(), 0, 0);

		// Make the drawer replace the first child
		decor.addView(drawer);
	}


	/**
	 * Looks up the platform dimen "status_bar_height"; getIdentifier returns 0 when it is absent,
	 * and then the height stays 0.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
	
	/**
	 * Hides the title and home icon in favour of home_custom_action_bar. Its views are stored in
	 * fields so the screen switches can show or hide the title text, logo image, user name field
	 * and options icon.
	 */
	private void initActionBar() {

		actionBar=getSupportActionBar();
		actionBar.setElevation(0);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.home_custom_action_bar);
		actionBar.setBackgroundDrawable(new ColorDrawable(0xFF005DAA)); 

		customActionView=getSupportActionBar().getCustomView();
		actionImage=(ImageView) customActionView.findViewById(R.id.custom_action_bar_title_image);
		actionToggle=customActionView.findViewById(R.id.custom_action_bar_menu_div);
		actionText=(TextView) customActionView.findViewById(R.id.custom_action_bar_title_text);
		actionUserName=(EditText) customActionView.findViewById(R.id.custom_action_bar_userName_text);
		actionOptionsIcon=(ImageView) customActionView.findViewById(R.id.custom_action_bar_options_icon);
		
		actionToggle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// On the profile screen while editing, the menu button asks the profile fragment
				// to confirm leaving edit mode instead of opening the drawer.
				if(fragmentPosition==6) {
					if(profileFragment.editMode) {
						profileFragment.exitDialog();
					} else
						mDrawerLayout.openDrawer(drawerLinear);
					}
				else
					mDrawerLayout.openDrawer(drawerLinear);
			}});

		actionOptionsIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				// The options icon means edit profile on screen 6 and the meal planner dialog on
				// screen 2; on other screens it does nothing.
				if(fragmentPosition==6){
					profileFragment.editProfileClicked();
				} else if(fragmentPosition==2){
					mealPlannerFragment.showDialog();
				}

			}});
	}
	
	
	/**
	 * Opens the drawer panel from outside this activity's own listeners.
	 */
	public void openDrawer() {
		mDrawerLayout.openDrawer(drawerLinear);
	}


	private void initDrawer() {
		
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLinear=findViewById(R.id.drawerLinear);
		mDrawerList = (ListView) findViewById(R.id.drawer);

		drawerUserProfileDiv=findViewById(R.id.drawer_userProfile_div);
		profile_pic=(ImageView) findViewById(R.id.home_profile_pic);
		profile_name=(TextView)findViewById(R.id.nav_drawer_title);
		profile_name.setText(SessionManager.getSessionDisplayName(HomeScreen_Activity.this));
		
		// Registering the toggle as the drawer listener lets it follow drawer open and close
		// events.
		mDrawerLayout.setDrawerListener(createDrawerToggle());

		navTitles=getResources().getStringArray(R.array.nav_items);
		adapter=new NavDrawerAdapter(HomeScreen_Activity.this,navImages,navTitles);
		mDrawerList.setAdapter(adapter);
		mDrawerList.setOnItemClickListener(this);

		// The header opens the profile directly, not through selectItem. It always builds a new
		// profile fragment and marks index 10 rather than 6 as active in NavListStates. Tapping it
		// while the profile is shown only re-marks 10 and closes the drawer.
		drawerUserProfileDiv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if(fragmentPosition == 6){
					mDrawerList.setItemChecked(10, true);
					mDrawerLayout.closeDrawer(drawerLinear);
					NavListStates.getInstance().updateActiveIndex(10);
					adapter.notifyDataSetChanged();
				} else {

					fragmentPosition = 6;

					Handler handler=new Handler();

					FragmentManager fragmentManager = getSupportFragmentManager();
					FragmentTransaction ftx = fragmentManager.beginTransaction();
					profileFragment = new UserProfileFragment_slide();
					ftx.replace(R.id.main_content, profileFragment);
					ftx.commit();
					actionText.setVisibility(View.GONE);
					actionText.setText("Clover Club");
					actionImage.setVisibility(View.GONE);
					actionUserName.setVisibility(View.VISIBLE);
					actionOptionsIcon.setVisibility(View.VISIBLE);
					actionOptionsIcon.setImageResource(R.drawable.edit);

					// Marking the row and closing the drawer wait 200 ms after the commit.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							mDrawerList.setItemChecked(10, true);
							mDrawerLayout.closeDrawer(drawerLinear);
							NavListStates.getInstance().updateActiveIndex(10);
							adapter.notifyDataSetChanged();
						}},200);
				}
			}});
	}

	
	/**
	 * Same result as selectItem(1), but it plays the slide animations, updates the checked row and
	 * NavListStates itself, and does not close the drawer.
	 */
	public void slideToRecipeFilterScreen() {
		fragmentPosition=1;
		mDrawerList.setItemChecked(1, true);
		NavListStates.getInstance().updateActiveIndex(1);
		adapter.notifyDataSetChanged();
		Handler handler=new Handler();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ftx = fragmentManager.beginTransaction();
		if(recipeFilterFragment==null) {
			recipeFilterFragment = new Recipes_filter_fragment();	
		}
		ftx.setCustomAnimations(R.anim.slide_in,
				R.anim.slide_out);
		ftx.replace(R.id.main_content, recipeFilterFragment);
		ftx.commit();
		actionText.setVisibility(View.VISIBLE);
		actionText.setText("Search Recipes");
		actionImage.setVisibility(View.GONE);
		actionUserName.setVisibility(View.GONE);
		actionOptionsIcon.setVisibility(View.GONE);
	}

	public void slideToCloverClubScreen() {
		fragmentPosition=5;
		mDrawerList.setItemChecked(5, true);
		NavListStates.getInstance().updateActiveIndex(5);
		adapter.notifyDataSetChanged();
		Handler handler=new Handler();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ftx = fragmentManager.beginTransaction();
		// Reuses an existing club fragment, whereas selectItem case 5 always builds a new one.
		if(cloverClubFragment==null) {
			cloverClubFragment=new CloverClub_fragment();
		}
		ftx.setCustomAnimations(R.anim.slide_in,
				R.anim.slide_out);
		ftx.replace(R.id.main_content, cloverClubFragment);
		ftx.commit();
		actionText.setVisibility(View.VISIBLE);
		actionText.setText("Clover Club");
		actionImage.setVisibility(View.GONE);
		actionUserName.setVisibility(View.GONE);
		actionOptionsIcon.setVisibility(View.GONE);
	}

	/**
	 * The target of back presses from any other screen; it reuses homeFragment and slides it in
	 * with the checked row set to 0.
	 */
	public void slideToHomeScreen() {
		fragmentPosition=0;
		mDrawerList.setItemChecked(0, true);
		NavListStates.getInstance().updateActiveIndex(0);
		adapter.notifyDataSetChanged();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ftx=fragmentManager.beginTransaction();

		if(homeFragment ==null)
			homeFragment=new Home_fragment();
		ftx.setCustomAnimations(R.anim.slide_in,R.anim.slide_out);
		ftx.replace(R.id.main_content, this.homeFragment);
		ftx.commit();
		actionText.setVisibility(View.GONE);
		actionImage.setVisibility(View.VISIBLE);
		actionUserName.setVisibility(View.GONE);
		actionOptionsIcon.setVisibility(View.GONE);
	}


	private DrawerListener createDrawerToggle() {

		mDrawerToggle = new ActionBarDrawerToggle(this,mDrawerLayout,R.drawable.menuicon,R.string.drawer_open,R.string.drawer_close){
			@Override
			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
				// Rebuilds the options menu after each open and close.
				invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
			}

			// Left empty without calling super, so the toggle itself receives no drawer state
			// changes.
			@Override
			public void onDrawerStateChanged(int newState) {			
			}
		};
		return mDrawerToggle;
	}

	@Override
	public void onBackPressed() {
		// On home, back first closes an open drawer. Otherwise, press 1 sees backCount 0, shows
		// the toast and makes it 1; press 2 within 1.5 s sees 1 and finishes. A slower second
		// press finds it reset to 0 and toasts again.
		if(fragmentPosition==0) {
			if(mDrawerLayout.isDrawerOpen(drawerLinear)) {
				mDrawerLayout.closeDrawer(drawerLinear);
			}  else {
				new Thread(){
					public void run() {
						try {
							Thread.sleep(1500);
							backCount=0;
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}.start();
				if(backCount==1) {
					finish();
				} else {
					Util.toast("Press again to exit.", getApplicationContext());
				}
				backCount++;
			}
		} else  {
			// Elsewhere, back closes an open drawer, or returns to home when the drawer is shut.
			if(mDrawerLayout.isDrawerOpen(drawerLinear)) {
				mDrawerLayout.closeDrawer(drawerLinear);
			} else {
				slideToHomeScreen();
			}
		} 
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

		// Clicking the screen already shown only closes the drawer. Logout (8) is never the screen
		// shown: it only opens the confirm dialog, so the current position stays as it was.
		if(fragmentPosition==position) {
			// Re-tapping the profile row also re-marks it active in NavListStates, since the
			// header path may have marked 10 instead.
			if(fragmentPosition==6) {
				mDrawerLayout.closeDrawer(drawerLinear);
				NavListStates.getInstance().updateActiveIndex((position));
				adapter.notifyDataSetChanged();
			} else if(fragmentPosition==8) {
				selectItem(position);
			} else
				mDrawerLayout.closeDrawer(drawerLinear);
		} else {
			if(position!=8)
				fragmentPosition = position;
			selectItem(position);
			NavListStates.getInstance().updateActiveIndex((position));
			adapter.notifyDataSetChanged();
		}
	}



	/**
	 * Each case sets fragmentPosition, replaces main_content, shapes the action bar and closes the
	 * drawer after 200 or 300 ms. Logout only shows the dialog. Any other position matches no
	 * case, so the transaction begun here is never committed.
	 */
	private void selectItem(final int position) {

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ftx = fragmentManager.beginTransaction();

		Handler handler=new Handler();

		switch(position) {

		case 0: // Home Screen.

			fragmentPosition=position;

			if(homeFragment==null) 
				homeFragment=new Home_fragment();
			ftx.replace(R.id.main_content, this.homeFragment);
			// Only the home case sets the checked row here; onItemClick does this for the others
			// through NavListStates.
			mDrawerList.setItemChecked(fragmentPosition, true);
			ftx.commit();
			actionText.setVisibility(View.GONE);
			actionImage.setVisibility(View.VISIBLE);
			actionUserName.setVisibility(View.GONE);
			actionOptionsIcon.setVisibility(View.GONE);

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mDrawerLayout.closeDrawer(drawerLinear);
				}},300);
			break;


		case 1: // Recipes.
			fragmentPosition=position;

			if(recipeFilterFragment==null) {
				recipeFilterFragment =new Recipes_filter_fragment();	
			}

			ftx.replace(R.id.main_content, recipeFilterFragment);
			ftx.commit();
			actionText.setVisibility(View.VISIBLE);
			actionText.setText("Search Recipes");
			actionImage.setVisibility(View.GONE);
			actionUserName.setVisibility(View.GONE);
			actionOptionsIcon.setVisibility(View.GONE);

			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					mDrawerLayout.closeDrawer(drawerLinear);
				}},300);
			break;


		case 2: // MealPlanner

			fragmentPosition=position;

			// A fresh meal planner each time, so code 700 in onActivityResult reaches the instance
			// currently shown.
			mealPlannerFragment=new MealPlannerFragment_slide();

			ftx.replace(R.id.main_content, mealPlannerFragment);
			ftx.commit();
			actionText.setVisibility(View.VISIBLE);
			actionText.setText("Meal Planner");
			actionImage.setVisibility(View.GONE);
			actionUserName.setVisibility(View.GONE);
			actionOptionsIcon.setVisibility(View.VISIBLE);
			actionOptionsIcon.setImageResource(R.drawable.calendar);

			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					mDrawerLayout.closeDrawer(drawerLinear);
				}},300);

			break;

		case 3: // ShoppingList.

			fragmentPosition=position;

			// Rebuilt on every selection; the shopping-list refreshes in onActivityResult call the
			// latest one.
			shoppingListFragment=new ShoppingList_fragment();
			ftx.replace(R.id.main_content, shoppingListFragment);
			ftx.commit();
			actionText.setVisibility(View.VISIBLE);
			actionText.setText("Shopping List");
			actionImage.setVisibility(View.GONE);
			actionUserName.setVisibility(View.GONE);
			actionOptionsIcon.setVisibility(View.GONE);

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mDrawerLayout.closeDrawer(drawerLinear);
				}},200);
			break;

		case 4: // My Favorites.

			fragmentPosition=position;

			if(myFavoritesFragment==null)
				myFavoritesFragment=new MyFavouritesFragment_slide();
			ftx.replace(R.id.main_content, myFavoritesFragment);
			ftx.commit();
			actionText.setVisibility(View.VISIBLE);
			actionText.setText("My Favorites");
			actionImage.setVisibility(View.GONE);
			actionUserName.setVisibility(View.GONE);
			actionOptionsIcon.setVisibility(View.GONE);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mDrawerLayout.closeDrawer(drawerLinear);
				}},200);
			break;


		case 5: // Clover Club

			fragmentPosition=position;
			cloverClubFragment=new CloverClub_fragment();
			ftx.replace(R.id.main_content, this.cloverClubFragment);
			ftx.commit();
			actionText.setVisibility(View.VISIBLE);
			actionText.setText("Clover Club");
			actionImage.setVisibility(View.GONE);
			actionUserName.setVisibility(View.GONE);
			actionOptionsIcon.setVisibility(View.GONE);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mDrawerLayout.closeDrawer(drawerLinear);
				}},200);
			break;


		case 6: // User Profile

			fragmentPosition=position;

			// Reuses the instance from an earlier visit, including one made by the header click.
			if(profileFragment==null)
				profileFragment=new UserProfileFragment_slide();
			ftx.replace(R.id.main_content, profileFragment);
			ftx.commit();
			actionText.setVisibility(View.GONE);
			// Set while hidden; on this screen the action bar shows actionUserName in place of the
			// title.
			actionText.setText("Clover Club");
			actionImage.setVisibility(View.GONE);
			actionUserName.setVisibility(View.VISIBLE);
			actionOptionsIcon.setVisibility(View.VISIBLE);
			actionOptionsIcon.setImageResource(R.drawable.edit);

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mDrawerLayout.closeDrawer(drawerLinear);
				}},200);


			break;

		case 7: // Help.

			fragmentPosition=position;

			helpFragment=new Help_fragment();
			ftx.replace(R.id.main_content, this.helpFragment);
			ftx.commit();
			actionText.setVisibility(View.VISIBLE);
			actionText.setText("Help");
			actionImage.setVisibility(View.GONE);
			actionUserName.setVisibility(View.GONE);
			actionOptionsIcon.setVisibility(View.GONE);

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mDrawerLayout.closeDrawer(drawerLinear);
				}},300);

			break;

		case 8: // Logout.


			exitDialog();


			break;

		}
	}

	/**
	 * Builds the logout confirmation from custom_error_dialog. OK clears the stored session, the
	 * in-memory user info and the cached image, then opens the login screen and finishes this one.
	 * Cancel only dismisses. A failure while building the dialog is printed and leaves the user on
	 * this screen.
	 */
	private void exitDialog() {

		try {
			final Dialog dialog=new Dialog(HomeScreen_Activity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_error_dialog);
			dialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
			dialog.show();
			TextView title=(TextView)dialog.findViewById(R.id.custom_error_dialog_title);
			Button cancel=(Button)dialog.findViewById(R.id.custom_error_dialog_cancel);
			Button ok=(Button)dialog.findViewById(R.id.custom_error_dialog_ok);

			Util.setCustomFont(HomeScreen_Activity.this, "Roboto-Regular.ttf", cancel);
			Util.setCustomFont(HomeScreen_Activity.this, "Roboto-Regular.ttf", ok);

			title.setText("Are you sure you want to log out?");

			ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					SessionManager.clearUserSession(getApplicationContext());
					UserSessionManager.getInstance().clearUserinfo();
					Data.userImageBitmap=null;
					Intent in=new Intent(getApplicationContext(),Login_Registration_Activity.class);
					startActivity(in);
					overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
					finish();
				}
			});

			cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the shared cached profile bitmap when this screen is destroyed.
		Data.userImageBitmap = null;
	}


	/**
	 * Downloads userProfilePic off the main thread, caches it in Data.userImageBitmap, then crops
	 * it to 200 and shows it in profile_pic. If the download fails, bitmap keeps its earlier
	 * value, and if that is null the image is left unchanged.
	 */
	private class LoadProfilePic extends AsyncTask<String , String , Bitmap>{

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(String... args) {
			try {
				bitmap = BitmapFactory.decodeStream((InputStream)new URL(userProfilePic).getContent());
				Data.userImageBitmap=bitmap;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmap;
		}

		protected void onPostExecute(Bitmap image) {
			if(bitmap!=null){
				bitmap=RoundedImageView.getCroppedBitmap(bitmap, 200);
				profile_pic.setImageBitmap(bitmap);
			}
		}
	}
}
