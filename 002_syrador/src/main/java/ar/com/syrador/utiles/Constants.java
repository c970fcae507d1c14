/*
 * Shared constants: the platform line separator, a fixed timestamp string, and the limits 1 and
 * 999.
 */
package ar.com.syrador.utiles;

public interface Constants
{
	public static final String NEW_LINE_SEPARATOR = System.getProperty("line.separator");
	public static final String INITIAL_DATABASE_UPDATE_TIME="26/09/2013 19:07";
	public static final int MIN_ARTICULOS_PEDIDO=1;
	public static final int MAX_ARTICULOS_PEDIDO=999;

}
