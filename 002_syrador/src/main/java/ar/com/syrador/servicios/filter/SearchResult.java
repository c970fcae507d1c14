package ar.com.syrador.servicios.filter;

import java.util.List;

/**
 * Resultado de una búsqueda.
 * @param <T> tipo de los resultados
 */
public class SearchResult<T> {

    private List<T> result;

    public SearchResult(List<T> results) {
        this.result = results;
    }

    public List<T> getResult() {
        return result;
    }

}
