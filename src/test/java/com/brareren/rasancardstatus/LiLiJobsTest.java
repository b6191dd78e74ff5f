/*
 * Checks the app's screens under Robolectric: the splash handing on, the list's rows and taps, the
 * portal page, the menu's share, rate and more rows, the back-key exit popup and isOnline. Each
 * test builds a fresh LiLi_MainActivity through setup(). Taps go through real view clicks. Results
 * are read from the shadow's queue of started intents, ShadowToast and the popups' showing state.
 */
package com.brareren.rasancardstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** One test a job of the app, then the network check that the row taps rest on. */
@RunWith(RobolectricTestRunner.class)
public class LiLiJobsTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * names and urls are matched by index, so both arrays must keep the same order, and each needs
	 * at least three items for position 2.
	 */
	private final String[] names = app.getResources().getStringArray(R.array.panCardMenu2);
	private final String[] urls = app.getResources().getStringArray(R.array.allUrls);

	private LiLi_MainActivity main() {
		return Robolectric.buildActivity(LiLi_MainActivity.class).setup().get();
	}

	private void tapRow(LiLi_MainActivity main, int position) {
		ListView list = (ListView) main.findViewById(R.id.listview);
		// The row passed is newly built and not the one on screen, which is enough because the
		// listener is handed the position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	private void tapMenuRow(LiLi_MainActivity main, int id) {
		main.findViewById(R.id.btn_more).performClick();
		// The more button must be clicked first so that pwindow exists and is showing; the row is
		// found in the popup's content view, not in the activity's.
		main.pwindow.getContentView().findViewById(id).performClick();
	}

	/**
	 * A null info makes getActiveNetworkInfo return null, meaning no network; tests that never
	 * call this keep Robolectric's default connected network, which the online tap relies on.
	 */
	private void setNetwork(NetworkInfo info) {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(info);
	}

	@Test
	public void splashHandsOnToTheListOnceTheAdFails() {
		LiLi_Splash splash = Robolectric.buildActivity(LiLi_Splash.class).setup().get();
		// Lets the stub InterstitialAd's posted onAdFailedToLoad run, which is what moves the
		// splash on.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(LiLi_MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void listShowsOneShakingRowPerPortal() {
		ListView list = (ListView) main().findViewById(R.id.listview);
		assertEquals(names.length, list.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			assertEquals(names[i], row.getText().toString());
			assertTrue(row.getAnimation() != null);
		}
		assertFalse(list.isLayoutRequested()); // binding a row is no change to the data
	}

	@Test
	public void onlineTapOpensThatRowsPortalAndFinishes() {
		LiLi_MainActivity main = main();
		// Position 1 rather than 0 shows that url and title come from the tapped row's index.
		tapRow(main, 1);
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(LiLi_Display_on_web.class.getName(), web.getComponent().getClassName());
		assertEquals(urls[1], web.getStringExtra("url"));
		assertEquals(names[1], web.getStringExtra("title"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void offlineTapShowsToastAndStays() {
		LiLi_MainActivity main = main();
		setNetwork(null);
		tapRow(main, 0);
		// The toast text is compared exactly, character for character, with the app's string.
		assertEquals("Please Connect to intenet", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.isFinishing());
	}

	@Test
	public void portalPageShowsTitleAndLoadsUrl() {
		Intent intent = new Intent(app, LiLi_Display_on_web.class)
				.putExtra("url", urls[2]).putExtra("title", names[2]);
		LiLi_Display_on_web web = Robolectric.buildActivity(LiLi_Display_on_web.class, intent)
				.setup().get();
		assertEquals(names[2], ((TextView) web.findViewById(R.id.title)).getText().toString());
		assertEquals(urls[2],
				shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void shareStartsChooserWithAppNameAndStoreLink() {
		LiLi_MainActivity main = main();
		tapMenuRow(main, R.id.llSetting);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains("Ration Card Status"));
		// The link is built from the package name, so the check holds under any application id.
		assertTrue(text.contains("http://play.google.com/store/apps/details?id="
				+ app.getPackageName()));
		assertFalse(main.pwindow.isShowing());
	}

	@Test
	public void rateAndMoreOpenThisPackagesStorePage() {
		LiLi_MainActivity main = main();
		// tapMenuRow reopens the popup on each round, and getNextStartedActivity takes intents off
		// the queue, so each round reads only its own intent.
		for (int id : new int[] { R.id.llRate, R.id.llMore }) {
			tapMenuRow(main, id);
			Intent market = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, market.getAction());
			assertEquals("market://details?id=" + app.getPackageName(),
					market.getData().toString());
			assertFalse(main.pwindow.isShowing());
		}
	}

	@Test
	public void backAsksThroughTheExitPopup() {
		LiLi_MainActivity main = main();
		// A full down and up pair goes through dispatchKeyEvent, as a key press would, while the
		// second half below calls onBackPressed directly.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(main.exitWindow.isShowing());
		assertFalse(main.isFinishing());
		main.exitWindow.getContentView().findViewById(R.id.cancel).performClick();
		assertFalse(main.exitWindow.isShowing());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		main.exitWindow.getContentView().findViewById(R.id.exit).performClick();
		// Exit first starts the home screen and then finishes.
		Intent home = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(main.isFinishing());
	}

	@Test
	public void isOnlineNeedsAConnectedNetworkAndKeepsTheLastResultOnError() {
		LiLi_MainActivity main = main();
		// getSystemService throws here, so isOnline takes its error path.
		Context broken = new ContextWrapper(app) {
			@Override
			public Object getSystemService(String name) {
				throw new IllegalStateException("no service");
			}
		};
		// The calls in order pin the stored result: false before any success, false while
		// CONNECTING, true once CONNECTED, and still true when the next check throws.
		assertFalse(main.isOnline(broken));
		setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
		assertFalse(main.isOnline(app));
		setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(main.isOnline(app));
		assertTrue(main.isOnline(broken));
	}
}
