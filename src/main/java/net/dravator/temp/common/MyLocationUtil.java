/*
 * Listens for network-provider location updates and keeps the latest fix. startLocation registers
 * this object and stopListener removes it, so each start needs a matching stop.
 */
package net.dravator.temp.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

public class MyLocationUtil implements LocationListener {
	private LocationManager locationManager;
	private Location location;

	public MyLocationUtil(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void startLocation() {
		// Asks for updates at most every 60,000 ms with no minimum distance. Without location
		// permission the call throws SecurityException.
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 0, this);
	}

	public void stopListener() {
		locationManager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		// Each new fix replaces the one before.
		this.location = location;
	}
}
