/*
 * Shows the main menu: two parallel string-array resources fill list_array (titles) and list_url
 * (links), and LiLi_Main_list_adapter shows the titles in the list. Tapping a row while online
 * opens LiLi_Display_on_web with that row's url and title, shows the interstitial if it has
 * loaded, and finishes this screen. The overflow button opens a drop-down popup whose rows are
 * handled by onClick for share, rate and more. Back opens an exit popup instead of leaving. The
 * interstitial is created in onCreate but only loaded in onResume, so each show depends on a load
 * from the latest resume.
 */
package com.brareren.rasancardstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class LiLi_MainActivity extends Activity implements OnClickListener {
	private InterstitialAd iad;
	ListView list;
	TextView Title;
	/**
	 * Parallel to list_url: the title at index i goes with the link at the same index, and the
	 * item click reads both by the tapped position.
	 */
	public ArrayList<String> list_array = new ArrayList<String>();
	public ArrayList<String> list_url = new ArrayList<String>();
	RelativeLayout lay;
	/**
	 * pwindow is assigned only when the more button is tapped; onClick dismisses it, so onClick is
	 * only reached through that popup's rows.
	 */
	PopupWindow pwindow, exitWindow;
	String title, url;
	ImageView btn_more,cancel,exit;
	ConnectivityManager connectivityManager;
	boolean connected = false;
	/**
	 * Filled from resources on every onCreate; the copy loop runs for the length of listdata and
	 * reads listurl at each index, so allUrls needs at least as many entries as panCardMenu2.
	 */
	static String[] listdata, listurl;


	/**
	 * Builds a fresh popup on each tap and points all three rows at this activity's onClick.
	 */
	View.OnClickListener OnClickMore = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindow = new PopupWindow(LiLi_MainActivity.this);
			pwindow.setBackgroundDrawable(new BitmapDrawable());

			View contentView = getLayoutInflater().inflate(
					R.layout.lili_pop_window, null);
			pwindow.setContentView(contentView);
			LinearLayout shareRow = (LinearLayout) contentView
					.findViewById(R.id.llSetting);
			LinearLayout rateRow = (LinearLayout) contentView
					.findViewById(R.id.llRate);
			LinearLayout moreRow = (LinearLayout) contentView
					.findViewById(R.id.llMore);
			shareRow.setOnClickListener(LiLi_MainActivity.this);
			rateRow.setOnClickListener(LiLi_MainActivity.this);
			moreRow.setOnClickListener(LiLi_MainActivity.this);
			pwindow.setFocusable(true);
			pwindow.setWindowLayoutMode(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// Paired with the background drawable set above so that a touch outside the popup
			// closes it.
			pwindow.setOutsideTouchable(true);
			// Anchored under the more button, 20 pixels lower.
			pwindow.showAsDropDown(v, 0, 20);
			pwindow.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss() {
				}
			});
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lili_activity_main);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Initialize interstitial ad
		iad = new InterstitialAd(this);
		// Only the ad unit is set here; the first load happens in onResume, which runs after
		// onCreate.
		iad.setAdUnitId(getString(R.string.admob_interstitial_id));
		AdRequest adRequest = new AdRequest.Builder().build();

		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(adRequest);

		list = (ListView) findViewById(R.id.listview);
		Title = (TextView) findViewById(R.id.title);
		lay = (RelativeLayout) findViewById(R.id.rel);

		btn_more = (ImageView) findViewById(R.id.btn_more);
		btn_more.setOnClickListener(OnClickMore);
		Typeface tf = Typeface.createFromAsset(getAssets(), "plantc.ttf");
		Title.setTypeface(tf);
		Resources res = getResources();
		listdata = res.getStringArray(R.array.panCardMenu2);
		listurl = res.getStringArray(R.array.allUrls);
		for (int i = 0; i < listdata.length; i++) {
			list_array.add(listdata[i]);
			list_url.add(listurl[i]);
		}
		LiLi_Main_list_adapter adapter = new LiLi_Main_list_adapter(
				getApplicationContext(), list_array);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,

			int position, long id) {

				// Connectivity is checked at tap time; offline taps only show a toast and stay on
				// this screen.
				if (isOnline(getApplicationContext())) {
					title = list_array.get(position);
					url = list_url.get(position);
					Intent i = new Intent(LiLi_MainActivity.this,
							LiLi_Display_on_web.class);
					i.putExtra("url", url);
					i.putExtra("title", title);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
		       		         | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					// The web screen is started before the ad is shown, and finish() drops this
					// menu from the back stack.
					if (iad.isLoaded()) {
						iad.show();
					}

					finish();
				} else {
					Toast.makeText(getApplicationContext(),
							"Please Connect to intenet", 2000).show();

				}
			}
		});
	}

	@Override
	public void onClick(View v) { // On click function
		switch (v.getId()) {

		case R.id.llSetting:
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// The share text ends with a store link built from this app's package name.
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Try this awesome application "
					+ getResources().getString(R.string.app_name)
					+ " .click the link to download now"
					+ " http://play.google.com/store/apps/details?id="
					+ getPackageName() + "");
			startActivity(Intent.createChooser(sharingIntent, "Share using"));
			pwindow.dismiss();
			break;

		case R.id.llRate:
			pwindow.dismiss();
			// Rate and more both open the store page for this same package.
			Uri uri1 = Uri.parse("market://details?id=" + getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri1);
			startActivity(goToMarket);

			break;

		case R.id.llMore:
			pwindow.dismiss();
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(gotoMarket);
			break;

		default:
			break;
		}
		pwindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
			}
		});

	}
	// Back key
	protected void exit_popup() {

		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View exitView = inflater.inflate(R.layout.lili_exit_popup, null);

		// Focusable and full-screen, so it takes touches until dismissed; it is centred over the
		// root layout.
		exitWindow = new PopupWindow(exitView, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, true);

		exitWindow.setContentView(exitView);
		exitWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		exitWindow.setOutsideTouchable(true);
		exitWindow.showAtLocation(lay, Gravity.CENTER, 0, 0);

		exit = (ImageView) exitView.findViewById(R.id.exit);
		cancel = (ImageView) exitView.findViewById(R.id.cancel);
		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Exit sends the user to the home screen, then finishes this activity after the
				// optional ad.
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				if (iad.isLoaded()) {
					iad.show();
				}
				exitWindow.dismiss();
				finish();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				exitWindow.dismiss();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back never finishes directly; leaving is only through the exit button of the popup.
		exit_popup();

	}

	public boolean isOnline(Context con) { // check for checking network available or not
		try {
			connectivityManager = (ConnectivityManager) con
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			// Online only when an active network exists and is both available and connected; no
			// active network gives false.
			connected = networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected();
			return connected;
		} catch (Exception e) {
			// On an exception the method returns the last value stored in connected, which is
			// false until a check succeeds.
			System.out
					.println("CheckConnectivity Exception: " + e.getMessage());
			Log.v("connectivity", e.toString());
		}

		return connected;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Send the next AdMob request
		AdRequest adRequest = new AdRequest.Builder().build();
		// A new request on every resume, so returning to this screen reloads the interstitial for
		// the next click or exit.
		iad.loadAd(adRequest);

	}
}
