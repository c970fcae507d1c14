/*
 * The two values a thread can store as its routing datasource type in CatalogoAppContext.
 */
package ar.com.syrador.context;

public enum DataSourceType {
	ACTIVE, MIGRATION
}
