/*
 * Read-only catalogue service that loads articles, brands, engines, vehicle models and their
 * makers through JPA named queries and DAOs, and turns article entities into DTOArticulo objects.
 * Every search path, whether by filter, engine, vehicle or full text, collects Articulo entities
 * and passes them to wrapArticulos, which adds stock and a discounted final price to each one.
 * Engine and vehicle searches also collect articles that are linked only through related engines
 * or models. They flag those articles with a warning and drop any that were already found
 * directly. Two price methods compute a formatted price from the article's price string,
 * configuration variables and brand discounts, and wrap ArcoreException in IllegalStateException.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.dao.local.ArticuloDao;
import ar.com.syrador.dao.local.ArticuloMarcaDao;
import ar.com.syrador.dao.local.MotorDao;
import ar.com.syrador.entidades.Alternativa;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.ArticuloMarca;
import ar.com.syrador.entidades.ArticuloPK;
import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.entidades.Fabricantemodelo;
import ar.com.syrador.entidades.Fabricantemotor;
import ar.com.syrador.entidades.Marca;
import ar.com.syrador.entidades.Modelo;
import ar.com.syrador.entidades.Modelomotor;
import ar.com.syrador.entidades.Motor;
import ar.com.syrador.entidades.Rentabilidadmarca;
import ar.com.syrador.entidades.Rubro;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.entidadesLocales.DTOMotor;
import ar.com.syrador.entidadesLocales.DTOVehiculo;
import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.entidadesLocales.fulltext.FullTextResult;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.model.dto.InfoDescuento;
import ar.com.syrador.model.dto.StockCatalogoDTO;
import ar.com.syrador.servicios.ServiceArticuloStock;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServiceDescuentos;
import ar.com.syrador.servicios.filter.ArticuloFilter;
import ar.com.syrador.servicios.filter.ArticuloFullTextFilter;
import ar.com.syrador.servicios.filter.FacetedResult;
import ar.com.syrador.servicios.filter.MarcaFilter;
import ar.com.syrador.servicios.filter.MotorFilter;
import ar.com.syrador.servicios.fulltext.search.ServiceFullTextSearch;
import ar.com.syrador.utiles.FechaDB2Utils;
import ar.com.syrador.utiles.FormatoNumero;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * Read-only transactions are declared at class level, so they cover every public method. The
 * entity manager em used by the named queries is not declared in this class and comes from
 * BaseService.
 */
@Named
@Transactional(readOnly = true)
public class ServiceArticulosBean extends BaseService implements ServiceArticulos
{

    private final static Logger logger = LoggerFactory.getLogger(ServiceArticulosBean.class);

    /**
     * Supplies the "Descuento" configuration variables that switch the pricing steps on and off
     * and hold the percentages.
     */
    @Inject
    private ServiceConfiguracion configuracionService;

    /**
     * Used in two ways: a per-brand multiplier in the price methods, and a bulk InfoDescuento
     * object in wrapArticulos.
     */
    @Inject
    private ServiceDescuentos descuentoService;

    @Inject
    private ArticuloDao articuloDao;

    @Inject
    private ArticuloMarcaDao articuloMarcaDao;

    @Inject
    private MotorDao motorDao;

    @Inject
    private ServiceFullTextSearch serviceFullTextSearch;

    /**
     * Supplies the stock data attached to each wrapped article, or a default when none is found.
     */
    @Inject
    private ServiceArticuloStock serviceArticuloStock;

    @Override
    public List<DTOArticulo> getAlternativas(Integer idArticulo, Integer numeroAlternativa) throws ArcoreException
    {
        // A zero alternative number returns an empty list without running a query. The Integer is
        // unboxed for this comparison, so a null value throws NullPointerException.
        if (numeroAlternativa == 0)
        {
            return new ArrayList<DTOArticulo>(0);
        }
        // The query matches on an Alternativa built from the number plus the article id, and the
        // results are wrapped without the warning flag.
        TypedQuery<Articulo> consulta = em.createNamedQuery("Articulo.findByAlternativaId", Articulo.class);
        consulta.setParameter("unaAlternativa", new Alternativa(numeroAlternativa));
        consulta.setParameter("articuloId", idArticulo);

        List<Articulo> alternativas = consulta.getResultList();
        return wrapArticulos(alternativas, false);
    }

    @Override
    public Articulo getArticulo(String unaMarca, String codigo, String supermedida) throws ArcoreException
    {
        TypedQuery<Articulo> consulta = em.createNamedQuery("Articulo.findByClave", Articulo.class);
        consulta.setParameter("marcaId", unaMarca);
        consulta.setParameter("codigo", codigo);
        consulta.setParameter("supermedida", supermedida);
        // Standard JPA getSingleResult throws NoResultException when no article matches the brand,
        // code and supermedida, and NonUniqueResultException when more than one does.
        return consulta.getSingleResult();
    }

    @Override
    public List<Articulo> getArticulos(Calendar periodo) throws ArcoreException
    {
        TypedQuery<Articulo> consulta = em.createNamedQuery("Articulo.findByUltCambioPrecio", Articulo.class);
        // The calendar is turned into a numeric date string by FechaDB2Utils and then parsed to
        // int for the query. A non-numeric string would throw NumberFormatException.
        consulta.setParameter("ultCambioPrecio", Integer.parseInt(FechaDB2Utils.convertirFechaNumerica(periodo)));
        return consulta.getResultList();
    }

    @Override
    public List<Articulo> getArticulos(Marca unaMarca, int cantidad) throws ArcoreException
    {
        TypedQuery<Articulo> consulta = em.createNamedQuery("Articulo.findByMarcaId", Articulo.class);
        consulta.setParameter("marcaId", unaMarca.getId());
        // cantidad caps the number of rows returned.
        consulta.setMaxResults(cantidad);
        return consulta.getResultList();
    }

    @Override
    public List<Articulo> getArticulos(Rubro unRubro, int cantidad) throws ArcoreException
    {
        List<Articulo> articulos = null;
        // A null rubro returns a new, empty, mutable list without querying.
        if (unRubro != null)
        {
            TypedQuery<Articulo> consulta = em.createNamedQuery("Articulo.findByRubroId", Articulo.class);
            consulta.setParameter("unRubro", unRubro.getId());
            consulta.setMaxResults(cantidad);
            articulos = consulta.getResultList();
        }
        else
        {
            articulos = new ArrayList<Articulo>();
        }
        return articulos;
    }

    @Override
    public List<Marca> getMarcas() throws ArcoreException
    {
        return em.createNamedQuery("Marca.findAll", Marca.class).getResultList();
    }

    @Override
    public List<ArticuloMarca> getArticuloMarcas()
    {
        return articuloMarcaDao.findAll();
    }

    @Override
    public List<ArticuloMarca> findAllMarcaComercial(MarcaFilter filter)
    {
        return articuloMarcaDao.findAll(filter);
    }

    @Override
    public List<Fabricantemotor> getFabricantesMotores() throws ArcoreException
    {
        TypedQuery<Fabricantemotor> consulta = em.createNamedQuery("Fabricantemotor.findAll", Fabricantemotor.class);
        // At most 500 engine manufacturers are returned.
        consulta.setMaxResults(500);
        return consulta.getResultList();
    }

    @Override
    public List<Fabricantemodelo> getFabricantesModelos() throws ArcoreException
    {
        return em.createNamedQuery("Fabricantemodelo.findAll", Fabricantemodelo.class).getResultList();
    }

    @Override
    public List<Motor> getMotores(Fabricantemotor fm) throws ArcoreException
    {
        TypedQuery<Motor> consulta = em.createNamedQuery("Motor.findByFabricanteMotor", Motor.class);
        consulta.setParameter("fabricantemotor", fm);
        return consulta.getResultList();
    }

    @Override
    public List<Modelo> getModelos(Fabricantemodelo fabricanteSeleccionado) throws ArcoreException
    {
        TypedQuery<Modelo> consulta = em.createNamedQuery("Modelo.findByFabricante", Modelo.class);
        consulta.setParameter("fabricanteModelo", fabricanteSeleccionado);
        return consulta.getResultList();
    }

    @Override
    public List<Motor> getMotores(Modelo modeloSeleccionado) throws ArcoreException
    {
        TypedQuery<Motor> consulta = em.createNamedQuery("Motor.findByModelo", Motor.class);
        consulta.setParameter("modelo", modeloSeleccionado);
        return consulta.getResultList();
    }

    @Override
    public List<DTOMotor> getMotores(Articulo articuloSeleccionado) throws ArcoreException
    {
        // Engines attached directly to the article come first with flag 0. Engines reached through
        // the article's model-engine links are appended with flag 1, unless List.contains, which
        // uses DTOMotor.equals, finds an equal DTO already in the list.
        List<DTOMotor> motoresACargar = new ArrayList<DTOMotor>();
        for (Motor motor : articuloSeleccionado.getMotorList())
        {
            motoresACargar.add(new DTOMotor(motor, (short) 0));
        }
        DTOMotor dtoMotor = null;
        for (Modelomotor mm : articuloSeleccionado.getModelomotorList())
        {
            dtoMotor = new DTOMotor(mm.getMotorId(), (short) 1);
            if (!motoresACargar.contains(dtoMotor))
            {
                motoresACargar.add(dtoMotor);
            }
        }

        return motoresACargar;
    }

    @Override
    public List<DTOVehiculo> getModelos(Articulo articuloSeleccionado) throws ArcoreException
    {
        // Builds three tiers of vehicle models. Models attached directly get flag 0. Models from
        // the article's own model-engine links get flag 1. Models linked to any of the article's
        // direct engines get flag 2. A lower-tier entry is skipped when an equal DTOVehiculo is
        // already present, so the order of the loops decides which flag an entry keeps.
        List<DTOVehiculo> modelosACargar = new ArrayList<DTOVehiculo>();
        for (Modelo modelo : articuloSeleccionado.getModeloList())
        {
            modelosACargar.add(new DTOVehiculo(modelo, (short) 0));
        }
        DTOVehiculo dtoVehiculo = null;
        for (Modelomotor mm : articuloSeleccionado.getModelomotorList())
        {
            dtoVehiculo = new DTOVehiculo(mm.getModeloId(), (short) 1);
            if (!modelosACargar.contains(dtoVehiculo))
            {
                modelosACargar.add(dtoVehiculo);
            }
        }
        for (Motor motor : articuloSeleccionado.getMotorList())
        {
            for (Modelomotor mm : motor.getModelomotorList())
            {
                dtoVehiculo = new DTOVehiculo(mm.getModeloId(), (short) 2);
                if (!modelosACargar.contains(dtoVehiculo))
                {
                    modelosACargar.add(dtoVehiculo);
                }
            }
        }

        return modelosACargar;
    }

    @Override
    public String getPrecioArticuloFinal(Articulo unArticulo)
    {
        // All nine configuration variables are read before any arithmetic. Worked example with
        // only caja and tax enabled: price "100", descuentoCaja1 = 10 and the other three 0,
        // descuentoImpuestos = 21. The price goes 100 → 90 → 108.9, approximately, because each
        // percentage is parsed as a float.
        double descuentoFinal = 0;
        try
        {
            Configuracion configDcto1 = configuracionService.getVariableConfiguracion("Descuento",
                    "descuentoCaja1");
            Configuracion configDcto2 = configuracionService.getVariableConfiguracion("Descuento",
                    "descuentoCaja2");
            Configuracion configDcto3 = configuracionService.getVariableConfiguracion("Descuento",
                    "descuentoCaja3");
            Configuracion configDcto4 = configuracionService.getVariableConfiguracion("Descuento",
                    "descuentoCaja4");
            Configuracion impuestosDcto = configuracionService.getVariableConfiguracion(
                    "Descuento", "descuentoImpuestos");

            Configuracion aplicarDescuentosArcore = configuracionService.getVariableConfiguracion(
                    "Descuento", "aplicarDescuentosArcore");
            Configuracion aplicarDescuentosCaja = configuracionService.getVariableConfiguracion(
                    "Descuento", "aplicarDescuentosCaja");
            Configuracion aplicarRentabilidad = configuracionService.getVariableConfiguracion(
                    "Descuento", "aplicarRentabilidad");
            Configuracion aplicarImpuestos = configuracionService.getVariableConfiguracion(
                    "Descuento", "aplicarImpuestos");

            // All configuration reads happen before this line. If one of them or a later step
            // throws, the method logs the error and fails with an unchecked exception.
            descuentoFinal = Float.parseFloat(unArticulo.getPrecio());

            // The flags are compared case-sensitively with "true", so any other text, such as
            // "TRUE", leaves that step off.
            if (aplicarDescuentosArcore.getValor().equals("true"))
            {
                // getDescuento returns a multiplier that is applied to the price as is.
                descuentoFinal *= descuentoService.getDescuento(unArticulo.getMarca());
            }
            if (aplicarDescuentosCaja.getValor().equals("true"))
            {
                // Each box discount applies to the already reduced value, so the discounts
                // compound. Two 10% discounts give a factor of 0.81, not 0.80.
                descuentoFinal *= (1 - Float.parseFloat(configDcto1.getValor()) / 100);
                descuentoFinal *= (1 - Float.parseFloat(configDcto2.getValor()) / 100);
                descuentoFinal *= (1 - Float.parseFloat(configDcto3.getValor()) / 100);
                descuentoFinal *= (1 - Float.parseFloat(configDcto4.getValor()) / 100);
            }
            if (aplicarRentabilidad.getValor().equals("true"))
            {
                // getRentabilidadMarca returns 1 + percentage/100, so a 25% margin multiplies the
                // price by 1.25.
                descuentoFinal *= getRentabilidadMarca(unArticulo.getMarca());
            }
            if (aplicarImpuestos.getValor().equals("true"))
            {
                // Tax is applied last, on the price after all discounts and the margin.
                descuentoFinal *= (1 + Float.parseFloat(impuestosDcto.getValor()) / 100);
            }
        }
        catch (ArcoreException ex)
        {
            // Only ArcoreException is caught here. A NumberFormatException from parsing a price or
            // a percentage propagates unlogged and unwrapped.
            logger.error("getPrecioArticuloFinal", ex);
            throw new IllegalStateException("getPrecioArticuloFinal", ex);
        }
        return FormatoNumero.format(descuentoFinal);
    }

    /**
     * Only the brand discount is applied here. On ArcoreException the method logs the error and
     * fails with an unchecked exception.
     */
    @Override
    public String getPrecioArticuloConDescuentoCom(ArticuloPK articuloId)
    {
        double descuentoFinal = 0;
        try
        {
            // The article is loaded by primary key through the DAO rather than taken from the
            // caller.
            Articulo unArticulo = articuloDao.get(articuloId);
            configuracionService.getVariableConfiguracion("Descuento", "aplicarDescuentosArcore");

            // The price string is parsed as float and widened to double before the brand
            // multiplier is applied.
            descuentoFinal = Float.parseFloat(unArticulo.getPrecio());
            descuentoFinal *= descuentoService.getDescuento(unArticulo.getMarca());

        }
        catch (ArcoreException ex)
        {
            logger.error("getPrecioArticuloConDescuentoCom", ex);
            throw new IllegalStateException("getPrecioArticuloConDescuentoCom", ex);
        }
        return FormatoNumero.format(descuentoFinal);
    }

    @Override
    public Marca getMarca(String unaMarca) throws ArcoreException
    {
        TypedQuery<Marca> consulta = em.createNamedQuery("Marca.findById", Marca.class);
        consulta.setParameter("id", unaMarca);
        // Throws the standard JPA NoResultException when no brand has this id.
        return consulta.getSingleResult();
    }

    /**
     * Returns a price multiplier of 1 + porcRent/100. porcRent comes from the brand's
     * Rentabilidadmarca row, or from the "descuentoRentabilidad" configuration variable, or is 0
     * when that lookup throws ArcoreException.
     */
    @Deprecated
    private float getRentabilidadMarca(Marca unaMarca)
    {
        float porcRent;
        try
        {
            Query consulta = em.createNamedQuery("Rentabilidadmarca.findByMarca");
            consulta.setParameter("marca", unaMarca.getId());
            Rentabilidadmarca d = (Rentabilidadmarca)consulta.getSingleResult();

            // The value goes through string concatenation before parsing. A null value becomes
            // "null" and throws NumberFormatException, which the catch below turns into the
            // configuration fallback.
            porcRent = Float.parseFloat(d.getRentabilidadmarca() + "");
        }
        catch (Exception e)
        {
            try
            {
                Configuracion config = configuracionService.getVariableConfiguracion(
                        "Descuento", "descuentoRentabilidad");

                // A non-numeric configuration value throws NumberFormatException, which is not
                // caught by the inner handler and leaves the method.
                porcRent = Float.parseFloat(config.getValor());
            }
            catch (ArcoreException ex)
            {
                porcRent = 0;
            }
        }

        return 1 + (porcRent / 100);
    }

    @Override
    public List<Rentabilidadmarca> getRentabilidadMarcas()
    {
        TypedQuery<Rentabilidadmarca> consulta = em.createNamedQuery("Rentabilidadmarca.findAll",
                Rentabilidadmarca.class);
        return consulta.getResultList();
    }

    @Override
    public List<DTOArticulo> searchArticulosPorMotor(ArticuloFilter filter)
    {
        // Direct matches come first in the result, unflagged.
        List<Articulo> articulos = articuloDao.findAll(filter);
        List<DTOArticulo> result = wrapArticulos(articulos, false);

        // Se agregan los artículos con advertencia.
        if (filter.getMotorId() != null)
        {
            // The related-engine filter copies only rubro, subrubro, engine id and page size, so
            // other criteria in the original filter do not restrict the warning set.
            ArticuloFilter artRelacionadosFilter = new ArticuloFilter()
                    .setArticuloRubroId(filter.getArticuloRubroId())
                    .setArticuloSubrubroId(filter.getArticuloSubrubroId())
                    .setMotorRelacionadoId(filter.getMotorId());
            artRelacionadosFilter.setPageSize(filter.getPageSize());
            List<Articulo> articulosRelacionadosMotor = articuloDao.findAll(artRelacionadosFilter);
            // Warned articles are appended after the direct matches, without those found directly.
            articulosRelacionadosMotor.removeAll(articulos);
            result.addAll(wrapArticulos(articulosRelacionadosMotor, true));
        }

        return result;
    }

    @Override
    public List<DTOArticulo> searchArticulosPorVehiculo(ArticuloFilter filter)
    {
        // Sets remove articles that more than one query returns, using Articulo equality. HashSet
        // iteration order is unspecified, so the order within each group is not stable. When
        // neither engine nor model id is given, no query runs and the result is empty.
        Set<Articulo> dataArticulos = new HashSet<Articulo>();
        Set<Articulo> articulosConAdvertencia = new HashSet<Articulo>();
        Integer motorId = filter.getMotorId();
        Integer modeloId = filter.getModeloId();

        // Caso 1: consulto por motor o modelo aplicables.
        if (motorId != null && modeloId != null)
        {
            // Primero, filtro por motores-modelos propios de los artículos.
            ArticuloFilter artFilter = new ArticuloFilter()
                    .setArticuloRubroId(filter.getArticuloRubroId())
                    .setArticuloSubrubroId(filter.getArticuloSubrubroId())
                    .setMotorRelacionadoId(filter.getMotorId())
                    .setModeloRelacionadoId(filter.getModeloId());
            // With both ids present, articles related to that engine and model count as direct
            // matches and get no warning.
            dataArticulos.addAll(articuloDao.findAll(artFilter));
        }
        if (motorId != null)
        {
            // Filtro por motores propios de los artículos.
            ArticuloFilter artFilter = new ArticuloFilter()
                    .setArticuloRubroId(filter.getArticuloRubroId())
                    .setArticuloSubrubroId(filter.getArticuloSubrubroId()).setMotorId(motorId);
            dataArticulos.addAll(articuloDao.findAll(artFilter));
        }
        if (modeloId != null)
        {
            // Filtro por modelos propios de los artículos.
            ArticuloFilter artFilter = new ArticuloFilter()
                    .setArticuloRubroId(filter.getArticuloRubroId())
                    .setArticuloSubrubroId(filter.getArticuloSubrubroId()).setModeloId(modeloId);
            dataArticulos.addAll(articuloDao.findAll(artFilter));
        }

        // Caso 2: consulto por modelo relacionado.
        if (modeloId != null && motorId == null)
        {
            // Se agregan los artículos con advertencia por modelo.
            ArticuloFilter artFilter = new ArticuloFilter()
                    .setArticuloRubroId(filter.getArticuloRubroId())
                    .setArticuloSubrubroId(filter.getArticuloSubrubroId())
                    .setModeloRelacionadoId(modeloId);
            articulosConAdvertencia.addAll(articuloDao.findAll(artFilter));

            // Se agregan los artículos con advertencia por modelo pero relacionados
            // con motores de dicho modelo.
            articulosConAdvertencia.addAll(articuloDao.findByMotoresModeloRelacionado(modeloId,
                    filter.getArticuloRubroId(), filter.getArticuloSubrubroId()));
        }

        // Evito que haya artículos repetidos (en los dos resultados de búsquedas).
        articulosConAdvertencia.removeAll(dataArticulos);

        // indico como artículos con advertencia.
        List<DTOArticulo> articulosDTO = wrapArticulos(articulosConAdvertencia, true);

        // agrego los artículos sin advertencia.
        articulosDTO.addAll(wrapArticulos(dataArticulos, false));
        return articulosDTO;
    }

    @Override
    public List<DTOArticulo> searchArticulos(ArticuloFilter articuloFilter)
    {
        // Plain filter search, and every result is unflagged.
        List<Articulo> articulos = articuloDao.findAll(articuloFilter);
        return wrapArticulos(articulos, false);
    }

    @Override
    public FacetedResult<DTOArticulo> searchArticulos(ArticuloFullTextFilter filter)
    {
        // Se busca utilizando el criterio full text
        FullTextResult dtoFullTextSearch = serviceFullTextSearch.search(filter);

        // Se obtiene entidades de base de datos utilizando dicho 'match'
        List<Articulo> articulos = articuloDao.findByIds(dtoFullTextSearch.getIds());

        // articulos wrappeados
        List<DTOArticulo> articulosWrapped = wrapArticulos(articulos, false);

        // Se devuelve el resultado
        return new FacetedResult<DTOArticulo>(articulosWrapped, dtoFullTextSearch.getFacetResults());

    }

    @Override
    public ArcoreFacet searchFacet(ArticuloFullTextFilter filter)
    {
        // Runs the full search only to return the single facet keyed by the filter's
        // getAllResultFacet value. The matched ids are ignored.
        FullTextResult result = serviceFullTextSearch.search(filter);
        return result.getFacetResults().get(filter.getAllResultFacet());
    }

    /**
     * Produces one DTO per article, in the iteration order of the given collection. conAdvertencia
     * applies to the whole batch, which is why callers wrap the direct and warned groups in
     * separate calls.
     */
    private List<DTOArticulo> wrapArticulos(Collection<Articulo> articulos, boolean conAdvertencia)
    {
        List<DTOArticulo> result = new ArrayList<DTOArticulo>(articulos.size());
        // Discount information is fetched once per call and reused for every article, including
        // when the collection is empty.
        InfoDescuento infoDescuento = descuentoService.getInformacionDescuentos();

        for (Articulo articulo : articulos) {

            // stock
            StockCatalogoDTO stockCatalogoDTO = serviceArticuloStock.searchOrDefault(articulo.getArticuloPK());

            DTOArticulo dto = new DTOArticulo(articulo, conAdvertencia, stockCatalogoDTO);

            // precio con descuentos
            String idMarca = articulo.getMarca().getId();
            // The price string is parsed as double, unlike the float parsing in the price methods.
            // A non-numeric price throws NumberFormatException and aborts the whole wrap.
            double precioArticulo = Double.parseDouble(articulo.getPrecio());
            // The brand id lets the shared InfoDescuento choose which discounts apply to this
            // article's price.
            double precioFinal = infoDescuento.aplicarDescuentos(precioArticulo, idMarca);
            dto.setPrecioFinal(precioFinal);
            result.add(dto);
        }
        return result;
    }

    @Override
    public List<Motor> findAllMotor(MotorFilter filter)
    {
        // Delegates engine filtering entirely to the DAO.
        return motorDao.findAll(filter);
    }

}
