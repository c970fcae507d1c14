/*
 * Spring routing DataSource whose lookup key is the DataSourceType that selects the target pool,
 * read from CatalogoAppContext on each connection request.
 */
package ar.com.syrador.utiles.jdbc;

import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.context.DataSourceType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * RoutedDataSource basado en enum {@link DataSourceType}
 */
public class RoutingDataSource extends AbstractRoutingDataSource {

  protected static final Logger LOG = LoggerFactory.getLogger(RoutingDataSource.class);
  
  @Override
  protected Object determineCurrentLookupKey() {
    // Must match a configured target key; a null key falls back to the default target, if one is
    // set.
    DataSourceType source = CatalogoAppContext.getRoutingDatasourceType();
    LOG.debug("Datasource seleccionado: {}", source);
    return source;
  }
}
