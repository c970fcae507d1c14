/*
 * Finds the photos of an article and delivers each image to a caller's callback, either straight
 * from the local image directory or through an asynchronous download. Photo records are read in
 * two ways: raw JDBC queries on the articulofoto table, and JPA named queries that run in
 * read-only transactions. getArticuloImages drives the flow: it can cancel queued downloads, works
 * out how many images to deliver, and hands each photo path to loadImage. loadImage checks the
 * disk cache first and only then asks ServiceImagenesDownloader for the file. Every image path and
 * URL is resolved against ServiceArchivosBean.DIRECTORY_IMAGES.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.Articulofoto;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.model.dto.DownloadedImageDTO;
import ar.com.syrador.servicios.ServiceImagenes;
import ar.com.syrador.servicios.ServiceImagenesDownloader;
import ar.com.syrador.utiles.Configuration;
import ar.com.syrador.utiles.ImageDownloadCallback;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.concurrent.ListenableFuture;
import org.springframework.util.concurrent.ListenableFutureCallback;

@Named
public class ServiceImagenesBean extends BaseService implements ServiceImagenes {

    private static final Logger logger = LoggerFactory.getLogger(ServiceImagenesBean.class);

    @Inject
    private ServiceImagenesDownloader serviceImagenesDownloader;

    @Override
    public void crearDirectorio(String nombreDirectorio) throws ArcoreException {
        File directorioImagenes = new File(getPath(nombreDirectorio));
        // mkdirs is only tried when no directory exists yet, so an existing directory is not an
        // error; the exception is thrown only if creation fails.
        if (!directorioImagenes.isDirectory() && !directorioImagenes.mkdirs()) {
            throw new ArcoreException("Imposible crear directorio para guardar imágenes. Deberá hacerlo manualmente: " + directorioImagenes.getAbsolutePath());
        }
    }

    @Override
    public ArrayList<Articulofoto> getArticulosFotos() throws ArcoreException {
        try {
            try (Connection con = crearConexionJDBC()) {
                // DISTINCT collapses rows that repeat the same folder and file pair, so each
                // stored image appears once even if several articles share it.
                ResultSet fotosdto = con.prepareStatement("SELECT DISTINCT carpeta, foto FROM articulofoto").executeQuery();
                ArrayList<Articulofoto> fotos = new ArrayList<>();
                while (fotosdto.next()) {
                    fotos.add(new Articulofoto(fotosdto.getString(1), fotosdto.getString(2)));
                }
                return fotos;
            }
        } catch (Exception ex) {
            throw new ArcoreException("Imposible obtener las fotos de los artículos.");
        }
    }

    @Override
    public ArrayList<Articulofoto> getArticuloFotos(Articulo unArticulo) throws ArcoreException {
        try {
            try (Connection con = crearConexionJDBC()) {
                // The photos are filtered by the three parts of the article's composite key, so
                // all three must be set on unArticulo.getArticuloPK().
                PreparedStatement consulta = con.prepareStatement("SELECT DISTINCT carpeta, foto FROM articulofoto WHERE "
                          + "ARTICULO_CODIGO = ? and "
                          + "ARTICULO_MARCA_ID = ? and "
                          + "ARTICULO_SUPERMEDIDA = ?");
                // Each key part is bound as a string through String.valueOf, which leaves any
                // conversion to the column's type to the database.
                consulta.setString(1, String.valueOf(unArticulo.getArticuloPK().getCodigo()));
                consulta.setString(2, String.valueOf(unArticulo.getArticuloPK().getMarcaId()));
                consulta.setString(3, String.valueOf(unArticulo.getArticuloPK().getSupermedida()));
                ResultSet fotosdto = consulta.executeQuery();
                ArrayList<Articulofoto> fotos = new ArrayList<>();
                while (fotosdto.next()) {
                    fotos.add(new Articulofoto(fotosdto.getString(1), fotosdto.getString(2)));
                }
                // This only logs the first row for debugging; an empty result skips it and returns
                // the empty list.
                if (!fotos.isEmpty()) {
                    logger.debug("foto: {}", fotos.get(0).getFoto());
                    logger.debug("articulo: {}", fotos.get(0).getArticulo());
                    logger.debug("carpeta: {}", fotos.get(0).getCarpeta());
                }
                return fotos;
            }
        } catch (Exception ex) {
            throw new ArcoreException("Imposible obtener las fotos de los artículos.");
        }
    }

    @Override
    public String getPath(String subPath) {
        // subPath is resolved relative to the images directory unless it is absolute. This
        // absolute file path also serves as the disk-cache location in loadImage.
        return ServiceArchivosBean.DIRECTORY_IMAGES.resolve(subPath).toFile().getAbsolutePath();
    }

    @Override
    public String getUrl(String subPath) {
        // Builds the URI form of the same resolved path that getPath returns, for callers that
        // need a URL instead of a file name.
        return ServiceArchivosBean.DIRECTORY_IMAGES.resolve(subPath).toUri().toString();
    }

    @Override
    @Transactional(readOnly = true)
    public List<Articulofoto> getFotos(Articulo unArticulo) {
        // This is the JPA variant of the lookup. getArticuloImages depends on it, and the result
        // is cast to ArrayList there.
        TypedQuery<Articulofoto> consulta = em.createNamedQuery("Articulofoto.findByArticulo", Articulofoto.class);
        consulta.setParameter("articulo", unArticulo);
        return consulta.getResultList();
    }

    @Override
    @Transactional(readOnly = true)
    public Long countArticuloFotos(Articulo unArticulo) {
        TypedQuery<Long> consulta = em.createNamedQuery("Articulofoto.countByArticulo", Long.class);
        consulta.setParameter("articulo", unArticulo);
        return consulta.getSingleResult();
    }

    @Override
    public String formatearNombreArchivo(String nombre) {
        // Removes the characters \ / : * ? " < > | so that the name is usable as a file name; for
        // example "a/b:c?.jpg" becomes "abc.jpg". Other characters are left as they are.
        nombre = nombre.replace("\\", "");
        nombre = nombre.replace("/", "");
        nombre = nombre.replace(":", "");
        nombre = nombre.replace("*", "");
        nombre = nombre.replace("?", "");
        nombre = nombre.replace("\"", "");
        nombre = nombre.replace("<", "");
        nombre = nombre.replace(">", "");
        nombre = nombre.replace("|", "");
        return nombre;
    }

    @Override
    public void getArticuloImages(Articulo articulo, int imagesToDownloadCount,
              ImageDownloadCallback<Articulo> imageCallback, boolean cancelCurrentDownloads) {

        // Clearing first means that images queued for an earlier article do not hold up or
        // overtake this article's downloads.
        if (cancelCurrentDownloads) {
            serviceImagenesDownloader.cancelDownloads();
        }

        File noDisponible = new File(ServiceArchivosBean.StaticContentEnum.IMAGES_NO_DISPONIBLE.getAbsolutePath());
        List<Articulofoto> articuloFotos = (ArrayList) getFotos(articulo);
        // The count is either the caller's number or, when it equals IMAGE_FULL_DOWNLOAD_VALUE,
        // the article's total photo count.
        int imagesToDownload = getImageToDownload(imagesToDownloadCount, articuloFotos.size());

        // The loop can run past the end of the photo list. With 5 requested and 3 photos, indices
        // 0 to 2 are loaded and indices 3 and 4 raise IndexOutOfBoundsException, so the callback
        // gets the "no disponible" image for those slots.
        for (int i = 0; i < imagesToDownload; i++) {

            // The index is copied into a final variable so the asynchronous callback in loadImage
            // reports the slot the image belongs to, whatever order the downloads finish in.
            final long index = i;
            try {
                Articulofoto articuloFoto = articuloFotos.get(i);
                loadImage(articulo, articuloFoto.getFullFotoPath(), index, imageCallback);
            } catch (IndexOutOfBoundsException ex) {
                imageCallback.onDownloaded(new DownloadedImageDTO(index, noDisponible), articulo);
            }
        }
    }

    @Override
    public <T> void loadImage(final T fotoOwner, String urlFoto,
              final Long fotoIndex, final ImageDownloadCallback<T> callback) {

        // A null path produces no callback at all, so a caller waiting for one reply per index
        // gets nothing for that slot.
        if (urlFoto != null) {
            File imagenError = new File(ServiceArchivosBean.StaticContentEnum.IMAGES_ERROR.getAbsolutePath());

            try {
                String rutaFoto = getPath(urlFoto);
                File archivoImagen = new File(rutaFoto);
                // A file already on disk is returned at once on the calling thread, and no
                // download is made.
                if (archivoImagen.exists()) {
                    logger.debug("Imagen en cache de disco: {}", rutaFoto);
                    callback.onDownloaded(new DownloadedImageDTO(fotoIndex, archivoImagen), fotoOwner);
                } else {
                    // The remote URL is the configured base URL with the relative photo path
                    // appended, and the file is saved at the local path that getPath builds from
                    // the same relative path.
                    String decodedUrl = Configuration.getAsString(Configuration.PropertyEnum.IMAGENES_URL) + urlFoto;
                    // The id is passed as 0 because the real slot index is reapplied in onSuccess
                    // and onFailure below.
                    ListenableFuture<DownloadedImageDTO> listenableFuture = serviceImagenesDownloader.getImage(0L, rutaFoto, decodedUrl);
                    listenableFuture.addCallback(new ListenableFutureCallback<DownloadedImageDTO>() {
                        @Override
                        public void onSuccess(DownloadedImageDTO result) {
                            // This runs when the future completes, which may be on the download
                            // executor's thread rather than the caller's.
                            callback.onDownloaded(new DownloadedImageDTO(fotoIndex, result.getFile()), fotoOwner);
                        }

                        @Override
                        public void onFailure(Throwable ex) {
                            // A failed download still produces exactly one callback for the slot,
                            // showing the static error image.
                            callback.onDownloaded(new DownloadedImageDTO(fotoIndex, imagenError), fotoOwner);
                        }
                    });
                }
            } catch (Exception ex) {
                logger.error("Ocurrió un error general procesando la descarga de imágenes", ex);
                callback.onDownloaded(new DownloadedImageDTO(fotoIndex, imagenError), fotoOwner);
            }
        }
    }

    private int getImageToDownload(int imagesRequestedCount, int totalArticleImages) {
        // IMAGE_FULL_DOWNLOAD_VALUE is a sentinel meaning "every photo"; any other value is used
        // as the count as given, even if it is larger than the number of photos.
        if (IMAGE_FULL_DOWNLOAD_VALUE == imagesRequestedCount) {
            return totalArticleImages;
        } else {
            return imagesRequestedCount;
        }
    }
}
