/*
 * Screen for picking a photo from the camera or the album and showing it. The two buttons share
 * one listener, which makes a GetSysMedia and starts the chosen source. The picked media comes
 * back only through pickUpMedia, which the host must call.
 */
package net.dravator.temp.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.dravator.d0954.R;
import net.dravator.temp.media.GetSysMedia;
import net.dravator.temp.media.MediaEntity;
import net.dravator.temp.view.MediaChoiceView;

public class SayingFragment extends Fragment {
	public GetSysMedia getSysMedia;
	private MediaChoiceView mediaChoiceView;
	private ImageView ivPic;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_saying_layout, container, false);
		ivPic = rootView.findViewById(R.id.ivPic);
		mediaChoiceView = rootView.findViewById(R.id.mediaChoiceView);
		View.OnClickListener choice = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new GetSysMedia is made on every click and stored in the public field,
				// replacing the earlier one.
				getSysMedia = new GetSysMedia(getActivity());
				// Any other view, here btnAlbum, opens the album.
				if (v.getId() == R.id.btnCamera) {
					getSysMedia.startCamera();
				} else {
					getSysMedia.startAlbum();
				}
			}
		};
		rootView.findViewById(R.id.btnCamera).setOnClickListener(choice);
		rootView.findViewById(R.id.btnAlbum).setOnClickListener(choice);
		rootView.findViewById(R.id.btnMedia).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// btnMedia only shows the choice view and starts no capture.
				mediaChoiceView.show();
			}
		});
		return rootView;
	}

	public void pickUpMedia(MediaEntity mediaEntity) {
		// Null means nothing was picked, so the current image stays.
		if (mediaEntity != null) {
			// The entity's path string is parsed as a Uri for the image view.
			ivPic.setImageURI(Uri.parse(mediaEntity.getPath()));
		}
	}

	public MediaChoiceView getMediaChoiceView() {
		return mediaChoiceView;
	}
}
