package ar.com.syrador.servicios;

import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.Articulofoto;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.utiles.ImageDownloadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * importance is an int in getArticuloImages but a boxed Long in loadImage, so callers convert
 * between them.
 */
public interface ServiceImagenes {

    /**
     * Implicitly public static final. As a compile-time constant it is inlined into callers, so
     * changing it requires recompiling them.
     */
    int IMAGE_FULL_DOWNLOAD_VALUE = 0;

    void crearDirectorio(String nombreDirectorio) throws ArcoreException;

    ArrayList<Articulofoto> getArticulosFotos() throws ArcoreException;

    /**
     * getArticuloFotos and getFotos both take an Articulo. Only this one declares ArcoreException
     * and returns a concrete ArrayList.
     */
    ArrayList<Articulofoto> getArticuloFotos(Articulo articulo) throws ArcoreException;

    List<Articulofoto> getFotos(Articulo articulo);

    String getUrl(String folder);

    String getPath(String folder);

    String formatearNombreArchivo(String nombre);

    /**
     * Loads the images of the given article.
     * 
     * @param articulo The desired article to retrieve it's corresponding image.
     * @param importance The image importance.
     * @param callback The callback to be used after the process triggers an event.
     * @param refresh True if it is to reload an existing image, false otherwise.
     */
    void getArticuloImages(Articulo articulo, int importance, ImageDownloadCallback<Articulo> callback, boolean refresh);

    /**
     * Loads an image for the given item.
     * 
     * @param <T> Type of the item the image belongs to.
     * @param articulo The item the image belongs to.
     * @param nombre The image name.
     * @param importance The image importance.
     * @param callback The callback to be used after the process triggers an event.
     */
    <T> void loadImage(T articulo, String nombre, Long importance, ImageDownloadCallback<T> callback);

    /**
     * Gets the total amount of existing {@link Articulofoto} directly from the database.
     * @param articulo The origin of the images to get the counters from.
     * @return The total amount found.
     */
    Long countArticuloFotos(Articulo articulo);

}
