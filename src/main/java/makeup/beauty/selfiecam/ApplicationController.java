/*
 * Creates one Tracker on the first getTracker call and returns that same instance on every later
 * call.
 */
package makeup.beauty.selfiecam;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

public class ApplicationController extends Application {

	private Tracker tracker;

	public Tracker getTracker() {
		if (tracker == null) {
			tracker = new Tracker();
		}
		return tracker;
	}
}
