/*
 * Downloads single images in the background on the "imageDownloadTaskExecutor" pool and reports
 * the local file through a ListenableFuture. A file that already exists at the target path is not
 * downloaded again. cancelDownloads empties the same pool's work queue, which is why the executor
 * is injected here as well as named in @Async.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.model.dto.DownloadedImageDTO;
import ar.com.syrador.servicios.ServiceArchivos;
import ar.com.syrador.servicios.ServiceImagenesDownloader;
import ar.com.syrador.utiles.UrlUtils;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.util.concurrent.ListenableFuture;

@Named
public class ServiceImagenesDownloaderBean extends BaseService implements ServiceImagenesDownloader {

    private static final Logger logger = LoggerFactory.getLogger(ServiceImagenesDownloaderBean.class);

    @Inject
    private ServiceArchivos serviceArchivos;

    @Inject
    @Qualifier("imageDownloadTaskExecutor")
    private ThreadPoolTaskExecutor threadPoolTaskExecutor;

    @Override
    @Async("imageDownloadTaskExecutor")
    public ListenableFuture<DownloadedImageDTO> getImage(long id, String filePath, String url) throws ArcoreException {
        File archivoImagen = new File(filePath);
        if (!archivoImagen.exists()) {
            logger.debug("descargando asincronicamente la imágen: {} en {}", url, filePath);
            // The URL is encoded before persistirArchivo fetches it and writes the bytes to
            // filePath.
            serviceArchivos.persistirArchivo(UrlUtils.encodeImageUrl(url), filePath);
            logger.debug("Imagen descargada:{}", archivoImagen.exists());
        } else {
            logger.debug("buscando en el disco la imágen: {}", filePath);
        }

        // The DTO always points at filePath, even when the write did not create the file; the
        // debug line above logs whether it exists.
        return new AsyncResult<>(new DownloadedImageDTO(id, archivoImagen));
    }

    @Override
    public void cancelDownloads() {
        // Only tasks still waiting in the queue are dropped. Downloads already running on pool
        // threads carry on to completion, and the futures of dropped tasks are never completed.
        threadPoolTaskExecutor.getThreadPoolExecutor().getQueue().clear();
    }
}
