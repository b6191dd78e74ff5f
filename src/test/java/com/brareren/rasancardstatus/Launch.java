/*
 * Walks the app's start path by hand. The package manager's launch intent picks the first
 * activity. Idling the main looper lets the splash's posted work run. The intent the splash then
 * starts picks the second activity, whose title and rows are read and printed.
 */
package com.brareren.rasancardstatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (mvn -B -ntp test -Dtest=Launch): does the host's part under Robolectric. It starts
 * the launcher activity, runs the main looper, starts the activity that the splash hands on to and
 * prints that screen's title and the rows of its list.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = start(launch);
		// Runs tasks posted to the main looper, such as the stub ad's failure report, before the
		// splash's next started intent is read; without it that intent can still be null.
		shadowOf(Looper.getMainLooper()).idle();
		Activity main = start(shadowOf(splash).getNextStartedActivity());
		System.out.println(((TextView) main.findViewById(R.id.title)).getText());
		ListView list = (ListView) main.findViewById(R.id.listview);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row; the cast assumes each row is
			// a TextView.
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			System.out.println("  " + row.getText());
		}
	}

	private static Activity start(Intent intent) throws Exception {
		// The class is loaded from the intent's component name, so an intent without a component
		// throws here, and a class that is not an Activity fails in asSubclass.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through create, start, postCreate, resume and visible, so its
		// views and listeners exist before they are read.
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
