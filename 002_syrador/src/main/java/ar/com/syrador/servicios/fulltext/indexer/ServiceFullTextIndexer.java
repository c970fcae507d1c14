/*
 * Entry points for rebuilding the article full-text index and putting it live.
 */
package ar.com.syrador.servicios.fulltext.indexer;

public interface ServiceFullTextIndexer {

    void indexArticulos();

    void swapIndexFiles();

    void indexArticulosAndSwapFiles();
}
