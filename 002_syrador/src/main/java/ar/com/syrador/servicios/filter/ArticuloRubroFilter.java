package ar.com.syrador.servicios.filter;

/**
 * Filtro de <code>ArticuloRubro</code>.
 */
public class ArticuloRubroFilter extends BaseFilter {
}
