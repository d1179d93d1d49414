/*
 * Holds one picked media item's location, the URI string built by GetSysMedia.
 */
package net.dravator.temp.media;

public class MediaEntity {
	private String path;

	public MediaEntity(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
