package ar.com.syrador.servicios.filter;

import java.util.Map;
import java.util.TreeMap;

/**
 * Setters here return BaseFilter, so after one of them a subclass setter in the same chain needs a
 * cast.
 */
public abstract class BaseFilter {

    public enum Order {
        ASC,
        DESC
    };

    /**
     * Ordenes a aplicar
     * siendo, la clave, el nombre del campo por el que se desa ordenar
     * Y el valor el orden (asendente o desendente)
     */
    private Map<String, Order> orden = new TreeMap<String, Order>();

    /**
     * Tamaño de la pagina que se va a retornar cuando se ejecute el SELECT
     */
    private Integer pageSize;

    /**
     * Indice de inicio a partir del cual se va a retornar los datos cuando se ejecute el SELECT
     */
    private Integer startIndex;

    /**
     * Filtro por el campo eliminado.
     */
    private Boolean eliminado;

    /**
     * Indica si el elimina resultados duplicados al momento de la consulta.
     */
    private boolean distinct = true;

    /**
     * El id  <code>long</code> a excluir.
     */
    private Long idToExclude;

    /**
     * Constructor.
     */
    public BaseFilter() {

        super();
    }

    /**
     * Contructor por copia.
     * @param otherFilter Filtro original.
     */
    public BaseFilter(BaseFilter otherFilter) {

        super();

        // Entries are copied into this filter's own TreeMap, so adding orders to the copy leaves
        // the original untouched.
        this.orden.putAll(otherFilter.orden);
        this.pageSize = otherFilter.pageSize;
        this.startIndex = otherFilter.startIndex;
        this.eliminado = otherFilter.eliminado;
        this.distinct = otherFilter.distinct;
        this.idToExclude = otherFilter.idToExclude;
    }

    /**
     * @return Retorna las ordenes a aplicar.
     */
    public Map<String, Order> getOrden() {

        // This is the live map, and changes to it change this filter's ordering.
        return orden;
    }

    /**
     * Agrega una orden a aplicar en los datos.
     * @param property la propiedad por la cual se va a ordenar.
     * @param ordendir la direccion por la cual se ordena, ascendente o descendente.
     * @return El mismo filtro con la nueva orden aplicada.
     */
    public BaseFilter addOrden(String property, Order ordendir) {

        // A second call with the same property replaces its direction. Entries iterate by property
        // name, not in call order: adding "precio" then "codigo" yields codigo first. A null
        // property throws NullPointerException, since the TreeMap uses natural ordering.
        this.orden.put(property, ordendir);
        return this;
    }

    /**
     * @return Tamaño de la pagina que se va a retornar cuando se ejecute el SELECT. Puede ser <code>null</code>.
     */
    public Integer getPageSize() {

        return this.pageSize;
    }

    /**
     * Configura el tamaño de la pagina que se va a utilizar al momento de la consulta. Esto es similar a ejecutar una query con el metodo setMaxResults
     * @param pageSize El tamaño de la pagina del query.
     * @return Este mismo filtro con el tamaño de la pagina seteado.
     */
    public BaseFilter setPageSize(Integer pageSize) {

        this.pageSize = pageSize;
        return this;
    }

    /**
     * Indica si el resultado tiene paginacion, es decir, si se incluyen <code>pageSize</code> y <code>startIndex</code>.
     * @return <code>true</code> si el resultado esta paginado.
     */
    public boolean isPaginated() {

        // Both values must be set. For example, pageSize 20 with startIndex null is not paginated.
        return this.pageSize != null && this.startIndex != null;
    }

    /**
     * @return Indice de inicio a partir del cual se va a retornar los datos cuando se ejecute el SELECT. Puede ser <code>null</code>.
     */
    public Integer getStartIndex() {

        return startIndex;
    }

    /**
     * Configura el Indice de inicio a partir del cual se va a retornar los datos cuando se ejecute el SELECT.
     * Esto es similar a ejecutar una query con el metodo setFirstResult
     * @param startIndex El indice de inicio del query.
     */
    public BaseFilter setStartIndex(Integer startIndex) {

        this.startIndex = startIndex;
        return this;
    }

    /**
     * @return El id  <code>long</code> a excluir.
     */
    public Long getIdToExclude() {

        return idToExclude;
    }

    /**
     * Configura el id  <code>long</code> a excluir.
     * @param idToExclude Id <code>long</code> a excluir.
     */
    public BaseFilter setIdToExclude(Long idToExclude) {

        this.idToExclude = idToExclude;
        return this;
    }

    /**
     * @return Indica si el elimina resultados duplicados al momento de la consulta.
     */
    public boolean isDistinct() {

        return distinct;
    }

    /**
     * Indica si el elimina resultados duplicados al momento de la consulta.
     * @param distinct <code>true</code> si se evitan los resultados duplicados.
     */
    public BaseFilter setDistinct(boolean distinct) {

        this.distinct = distinct;
        return this;
    }

    /**
     * @return Filtro por el campo eliminado. Puede ser <code>null</code>.
     */
    public Boolean getEliminado() {

        return eliminado;
    }

    /**
     * Unlike the other setters, this returns void and cannot be chained.
     */
    public void setEliminado(Boolean eliminado) {

        this.eliminado = eliminado;
    }

    /**
     * Uses only the argument, not the filter state: true gives 1 and false gives 0.
     */
    public Integer getBooleanAsInt(boolean value) {

        if (value)
            return 1;
        return 0;
    }

}
