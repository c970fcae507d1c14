/*
 * Listener receiving a downloaded image together with the caller's data object of type T.
 */
package ar.com.syrador.utiles;

import ar.com.syrador.model.dto.DownloadedImageDTO;

public interface ImageDownloadCallback<T> {
	public void onDownloaded(DownloadedImageDTO downloadedImageDTO, T dataObject);
}
