/*
 * Contract for a source that returns every item of type T at once.
 */
package ar.com.syrador.servicios.fulltext.indexer;

import java.util.Collection;

public interface AggregatorService<T> {
    Collection<T> findAll();
}
