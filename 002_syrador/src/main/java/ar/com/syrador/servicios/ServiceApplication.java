package ar.com.syrador.servicios;

/**
 * Read-only application metadata; both getters take no arguments and declare no exception.
 */
public interface ServiceApplication {

    /**
     * Devuelve el título del aplicativo
     */
    String getApplicationTitle();

    /**
     * Devuelve la versión actual del aplicativo
     */
    String getApplicationVersion();

}
