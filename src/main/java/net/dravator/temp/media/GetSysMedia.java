/*
 * Starts the camera or the gallery picker for a result, then turns the returned intent into a
 * MediaEntity holding its data URI as a string.
 */
package net.dravator.temp.media;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class GetSysMedia {
	/**
	 * Request codes handed to startActivityForResult, which the host activity gets back in its own
	 * onActivityResult.
	 */
	public static final int CAMERA = 1;
	public static final int ALBUM = 2;
	private Activity activity;

	public GetSysMedia(Activity activity) {
		this.activity = activity;
	}

	public void startCamera() {
		activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
	}

	public void startAlbum() {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ALBUM);
	}

	/**
	 * Gives null when the user cancelled or no URI came back; requestCode is not checked, so both
	 * requests yield the same kind of entity.
	 */
	public MediaEntity onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
			return null;
		}
		return new MediaEntity(data.getData().toString());
	}
}
