package ar.com.syrador.servicios;

import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.ArticuloMarca;
import ar.com.syrador.entidades.ArticuloPK;
import ar.com.syrador.entidades.Fabricantemodelo;
import ar.com.syrador.entidades.Fabricantemotor;
import ar.com.syrador.entidades.Marca;
import ar.com.syrador.entidades.Modelo;
import ar.com.syrador.entidades.Motor;
import ar.com.syrador.entidades.Rentabilidadmarca;
import ar.com.syrador.entidades.Rubro;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.entidadesLocales.DTOMotor;
import ar.com.syrador.entidadesLocales.DTOVehiculo;
import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.servicios.filter.ArticuloFilter;
import ar.com.syrador.servicios.filter.ArticuloFullTextFilter;
import ar.com.syrador.servicios.filter.FacetedResult;
import ar.com.syrador.servicios.filter.MarcaFilter;
import ar.com.syrador.servicios.filter.MotorFilter;

import java.util.Calendar;
import java.util.List;

/**
 * ArcoreException extends RuntimeException, so the throws clauses here document failures without
 * forcing callers to catch them.
 */
public interface ServiceArticulos {

    List<DTOArticulo> getAlternativas(Integer idArticulo, Integer numeroAlternativa) throws ArcoreException;

    /**
     * Devuelve el artículo que corresponde a la combinación única de
     * <b>código</b>, <b>marca</b> y <b>modelo</b>
     * 
     * @param theArtCode Código del artículo
     * @param idMarca Identificador de la marca a la cual pertenece el artículo
     * @param idModelo Identificador del modelo al cual pertence el artículo
     */
    Articulo getArticulo(String theArtCode, String idMarca, String idModelo) throws ArcoreException;

    /**
     * Overloaded with the ArticuloFullTextFilter version further down. This one returns a plain
     * list, and that one returns a FacetedResult.
     */
    List<DTOArticulo> searchArticulos(ArticuloFilter filter);

    List<DTOArticulo> searchArticulosPorMotor(ArticuloFilter filter);

    List<DTOArticulo> searchArticulosPorVehiculo(ArticuloFilter filter);

    /**
     * @deprecated No debería utilizarse, utilice "searchArticulos".
     */
    @Deprecated
    List<Articulo> getArticulos(Calendar theFecha) throws ArcoreException;

    /**
     * Devuelve los artículos del rubro y sub-rubro indicados
     * 
     * @param rubro Rubro básico de los artículos a devolver
     * @param subRubro Id del sub-rubro de los artículos a devolver
     * @return Lista de artículos que cumple las condiciones
     * @throws ArcoreException Si hubo algún error al recuperarlos
     * @deprecated Utilizar{@link #getArticulos(Marca, int)}
     */
    @Deprecated
    List<Articulo> getArticulos(Rubro rubro, int subRubro) throws ArcoreException;

    /**
     * Devuelve una lista de las marcas a las cuales pertenecen los artículos.
     */
    List<Marca> getMarcas() throws ArcoreException;

    List<Fabricantemotor> getFabricantesMotores() throws ArcoreException;

    List<Fabricantemodelo> getFabricantesModelos() throws ArcoreException;

    /**
     * Devuelve los motores del fabricante indicado.
     */
    List<Motor> getMotores(Fabricantemotor theFabricanteMotor) throws ArcoreException;

    /**
     * getModelos and getMotores are each overloaded by argument type. The Articulo overloads at
     * the end return DTOs instead of entities.
     */
    List<Modelo> getModelos(Fabricantemodelo theFabricanteModelo) throws ArcoreException;

    List<Motor> getMotores(Modelo model) throws ArcoreException;

    /**
     * Prices come back as String, not numeric values. getPrecioArticuloConDescuentoCom needs only
     * the ArticuloPK rather than the entity.
     */
    @Deprecated
    String getPrecioArticuloFinal(Articulo theArticulo);

    String getPrecioArticuloConDescuentoCom(ArticuloPK id);

    /**
     * Marca identifiers are Strings here and in getArticulo, while the rubro and deposito ids are
     * ints.
     */
    Marca getMarca(String id) throws ArcoreException;

    List<Rentabilidadmarca> getRentabilidadMarcas();

    List<ArticuloMarca> getArticuloMarcas() throws ArcoreException;

    /**
     * Obtiene una lista de marcas comerciales
     * 
     * @param filter Filtro para obtener marcas comerciales
     */
    List<ArticuloMarca> findAllMarcaComercial(MarcaFilter filter);

    /**
     * Obtiene una lista de motores
     * 
     * @param filter Filtro para obtener motores
     */
    List<Motor> findAllMotor(MotorFilter filter);

    /**
     * Busca articulos relacionados con el {@link Marca marca} dada
     * 
     * @param marca, puede ser <code>null</code>
     * @param rubroId
     */
    List<Articulo> getArticulos(Marca marca, int rubroId) throws ArcoreException;

    FacetedResult<DTOArticulo> searchArticulos(ArticuloFullTextFilter filter);

    /**
     * Takes the same filter as the full-text searchArticulos but returns an ArcoreFacet instead of
     * matching articles.
     */
    ArcoreFacet searchFacet(ArticuloFullTextFilter filter);
    
    List<DTOVehiculo> getModelos(Articulo articulo) throws ArcoreException ;
    List<DTOMotor> getMotores(Articulo articulo) throws ArcoreException ;
}
