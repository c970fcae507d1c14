/*
 * getImage takes an article id, file path and URL and returns a ListenableFuture, so callers can
 * attach callbacks instead of blocking.
 */
package ar.com.syrador.servicios;

import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.model.dto.DownloadedImageDTO;

import org.springframework.util.concurrent.ListenableFuture;

public interface ServiceImagenesDownloader {

    ListenableFuture<DownloadedImageDTO> getImage(long idArticulo, String filePath, String url) throws ArcoreException;

    void cancelDownloads();

}
