package ar.com.syrador.servicios.filter;

/**
 * Filtro de <code>ArticuloFabricante</code>.
 */
public class ArticulofabricanteFilter extends BaseFilter {
}
