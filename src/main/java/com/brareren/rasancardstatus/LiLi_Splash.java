package com.brareren.rasancardstatus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Leaves for the main screen only through the ad listener. That happens after the ad fails to load
 * or after it is closed.
 */
public class LiLi_Splash extends Activity {

	private InterstitialAd iad;
	ListView list;
	public ArrayList<String> list_array = new ArrayList<String>(); // List array for menu
	public ArrayList<String> list_url = new ArrayList<String>(); // url array for link of Description
	static String[] listdata, listurl;
	boolean waited; // set once the 4 second timer has run

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lili_activity_splash);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Initialize interstitial ad
		iad = new InterstitialAd(this);
		iad.setAdUnitId(getString(R.string.admob_interstitial_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading interstitial ad
		iad.loadAd(adRequest);
		// Waits 4 seconds before trying to show the interstitial. If it is not loaded by then, it is
		// shown when it loads.
		new Handler().postDelayed(
				new ShowAdRunnable(this),
				4000L);

		// The failure and close callbacks open the main screen and finish, so back from it never
		// returns to the splash.
		iad.setAdListener(new AdListener() {
			// Show an ad that loads after the timer has run
			@Override
			public void onAdLoaded() {
				if (waited) {
					iad.show();
				}
			}

			// Go to the main screen when the ad fails to load
			@Override
			public void onAdFailedToLoad(int errorCode) {
				Intent i = new Intent(getApplicationContext(),
						LiLi_MainActivity.class);
				startActivity(i);
				finish();
			}

			// Close activity after returning from ad
			@Override
			public void onAdClosed() {
				Intent i = new Intent(getApplicationContext(),
						LiLi_MainActivity.class);
				startActivity(i);
				finish();
			}
		});
	}

	class ShowAdRunnable implements Runnable {
		final LiLi_Splash splash;

		ShowAdRunnable(LiLi_Splash splash) {
			this.splash = splash;
		}

		@Override
		public void run() {
			waited = true;
			// Show interstitial ad if it's loaded
			if (iad.isLoaded()) {
				iad.show();
			}
		}
	}
}
