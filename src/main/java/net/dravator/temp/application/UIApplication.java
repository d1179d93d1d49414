/*
 * Application subclass that exposes itself through a static field, sets up the image loader at
 * startup, and keeps the signed-in user model in memory.
 */
package net.dravator.temp.application;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.dravator.temp.bean.UserModel;

public class UIApplication extends Application {
	public static UIApplication application;
	private boolean hasOpenApp;
	private UserModel userModel;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set at startup so static callers such as ToastView.showToast can reach this context.
		application = this;
		// UIBaseAdapter's ImageLoader calls need this init to have run first.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static UIApplication getInstance() {
		return application;
	}

	public void setHasOpenApp(boolean hasOpenApp) {
		this.hasOpenApp = hasOpenApp;
	}

	public boolean isHasNetWork() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network gives null, and so false.
		return info != null && info.isConnected();
	}

	/**
	 * userModel lives only in memory and is lost when the process ends.
	 */
	public UserModel getUserModel() {
		return userModel;
	}

	public void setUserModel(UserModel userModel) {
		this.userModel = userModel;
	}
}
