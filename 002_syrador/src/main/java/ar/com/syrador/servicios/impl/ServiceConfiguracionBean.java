/*
 * Reads and writes rows of the configuracion table, each addressed by a finalidad and a variable,
 * and also the per-brand rentabilidad rows. ConfiguracionEnum names the known pairs.
 * getVariableConfiguracion(ConfiguracionEnum) looks a row up through a named query and caches the
 * result in "configuraciones" under the enum constant, and getValue and the download-date reader
 * build on it. The configuracion writers evict either one key or the whole cache so later reads
 * see the new value. The class runs in read-only transactions by default, and each writing method
 * declares a read-write transaction; brand rentabilidad reads pair each row with its brand from
 * ServiceArticulos.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.entidades.Rentabilidadmarca;
import ar.com.syrador.entidadesLocales.DTORentabilidadMarcaMarca;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.utiles.DateTimeFormat;
import ar.com.syrador.utiles.messages.Message;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheConfig;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.CachePut;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Named
@Transactional(readOnly = true)
@CacheConfig(cacheNames = "configuraciones")
public class ServiceConfiguracionBean extends BaseService implements ServiceConfiguracion {

    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceConfiguracionBean.class);

    /**
     * Resolves each rentabilidad row's brand id to its brand in getMarcasRentabilidad.
     */
    @Inject
    private ServiceArticulos articuloService;

    /**
     * Each key is the literal stored in the finalidad column, and ConfiguracionEnum compares
     * against it when resolving a row.
     */
    public enum ConfiguracionFinalidadEnum {
        ACTUALIZACION("Actualizacion"),
        REGISTRO("Registro"),
        CUENTA_CORRIENTE("CuentaCorriente"),
        BUSQUEDA("Busqueda"),
        PRESUPUESTO("Presupuesto"),
        DESCUENTO("Descuento"),
        PEDIDO("Pedido");

        private String key;

        private ConfiguracionFinalidadEnum(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Each constant pairs a purpose with a variable name, which together select one configuracion
     * row; the number from getId is null for WHATS_NEW_VERSION and DB_VERSION.
     */
    public enum ConfiguracionEnum {
        ACTUALIZACION_FECHA(0, ConfiguracionFinalidadEnum.ACTUALIZACION, "Fecha"),

        DESCUENTO_CAJA1(1, ConfiguracionFinalidadEnum.DESCUENTO, "descuentoCaja1"),
        DESCUENTO_CAJA2(2, ConfiguracionFinalidadEnum.DESCUENTO, "descuentoCaja2"),
        DESCUENTO_CAJA3(3, ConfiguracionFinalidadEnum.DESCUENTO, "descuentoCaja3"),
        DESCUENTO_CAJA4(4, ConfiguracionFinalidadEnum.DESCUENTO, "descuentoCaja4"),
        DESCUENTO_RENTABILIDAD(5, ConfiguracionFinalidadEnum.DESCUENTO, "descuentoRentabilidad"),
        DESCUENTO_IMPUESTOS(6, ConfiguracionFinalidadEnum.DESCUENTO, "descuentoImpuestos"),
        DESCUENTO_APLICAR_ARCORE(7, ConfiguracionFinalidadEnum.DESCUENTO, "aplicarDescuentosArcore"),
        DESCUENTO_APLICAR_CAJA(8, ConfiguracionFinalidadEnum.DESCUENTO, "aplicarDescuentosCaja"),
        DESCUENTO_APLICAR_RENTABILIDAD(9, ConfiguracionFinalidadEnum.DESCUENTO, "aplicarRentabilidad"),
        DESCUENTO_APLICAR_IMPUESTOS(10, ConfiguracionFinalidadEnum.DESCUENTO, "aplicarImpuestos"),
        DESCUENTO_COLUMNA_PRECIO_FINAL(22, ConfiguracionFinalidadEnum.DESCUENTO, "nombreColumnaPrecioFinal"),

        PRESUPUESTO_RUTA_IMAGEN(20, ConfiguracionFinalidadEnum.PRESUPUESTO, "rutaimagen"),

        BUSQUEDA_ORDEN(24, ConfiguracionFinalidadEnum.BUSQUEDA, "ordenarBusqueda"),
        BUSQUEDA_MOSTRAR_ALTERNATIVAS(25, ConfiguracionFinalidadEnum.BUSQUEDA, "mostrarAlternativa"),

        REGISTRO(27, ConfiguracionFinalidadEnum.REGISTRO, "registro"),

        PEDIDO_PEDIDO_ACTUAL(201, ConfiguracionFinalidadEnum.PEDIDO, "pedidoActual"),

        CUENTA_CORRIENTE_NOTICIAS_CTA_CTE(205, ConfiguracionFinalidadEnum.CUENTA_CORRIENTE, "cuentaCorriente"),
        CUENTA_CORRIENTE_NOTICIAS_CTAS_BANCARIAS(206, ConfiguracionFinalidadEnum.CUENTA_CORRIENTE, "cuentasBancarias"),

        REGISTRO_HASH(208, ConfiguracionFinalidadEnum.REGISTRO, "hash"),

        ACTUALIZACION_DESCARGA_FECHA(209, ConfiguracionFinalidadEnum.ACTUALIZACION, "DescargaFecha"),

        WHATS_NEW_VERSION(null, ConfiguracionFinalidadEnum.ACTUALIZACION, "whatsnew"),

        DB_VERSION(null, ConfiguracionFinalidadEnum.ACTUALIZACION, "dbVersion");

        private Integer id;
        private ConfiguracionFinalidadEnum finalidad;
        private String variable;

        private ConfiguracionEnum(Integer id, ConfiguracionFinalidadEnum finalidad, String variable) {
            this.id = id;
            this.finalidad = finalidad;
            this.variable = variable;
        }

        public ConfiguracionFinalidadEnum getFinalidad() {
            return finalidad;
        }

        public String getVariable() {
            return variable;
        }

        public Integer getId() {
            return id;
        }

        public Configuracion create() {
            return create(null);
        }

        /**
         * Fills the entity from this constant's purpose key and variable, passing null as the
         * first constructor argument.
         */
        public Configuracion create(String valor) {
            return new Configuracion(null, this.finalidad.key, this.variable, valor);
        }

        /**
         * Scans every constant and returns the first whose purpose key and variable both equal the
         * arguments, case-sensitively, or null when none match, including when an argument is
         * null. Example: ("Descuento", "descuentoCaja2") gives DESCUENTO_CAJA2.
         */
        public static ConfiguracionEnum getEnum(String finalidad, String variable) {
            for (ConfiguracionEnum en : ConfiguracionEnum.values()) {
                if (en.finalidad.key.equals(finalidad) && en.variable.equals(variable)) {
                    return en;
                }
            }
            return null;
        }
    }

    /**
     * Merges all entities in one transaction and then clears the whole cache, because any key may
     * have changed; an empty list only clears the cache.
     */
    @Override
    @Transactional
    @CacheEvict(allEntries = true)
    public void guardarConfiguraciones(ArrayList<Configuracion> configuraciones) throws ArcoreException {
        for (Configuracion unaConfig : configuraciones) {
            em.merge(unaConfig);
        }
    }

    @Override
    @Transactional
    @CacheEvict(allEntries = true)
    public void aumentarPresupuesto(int numero) throws ArcoreException {
        // Stores numero + 1 in the Presupuesto/numero row, so 41 stores 42; when that row is
        // missing nothing is inserted.
        Query query =
                em.createNativeQuery("UPDATE configuracion SET valor = " + (numero + 1) +
                        " WHERE finalidad = 'Presupuesto' AND variable = 'numero';");
        query.executeUpdate();
    }

    @Override
    @Deprecated
    public boolean existVariableConfiguracion(String finalidad, String variable) throws ArcoreException {
        // Counts the matches instead of fetching them, so absence or duplicates never throw; any
        // count above zero means the pair exists.
        TypedQuery<Long> consulta = em.createNamedQuery("Configuracion.countByFinalidadAndVariable", Long.class);
        consulta.setParameter("finalidad", finalidad);
        consulta.setParameter("variable", variable);
        Long count = consulta.getSingleResult();
        return count > 0;
    }

    @Override
    @Transactional(readOnly = false)
    @Deprecated
    public Configuracion getVariableConfiguracion(String finalidad, String variable) throws ArcoreException {
        // Every failure, including no match or several matches, is logged and becomes null, so
        // callers cannot tell a missing row from a query error.
        try {
            Query consulta = em.createNamedQuery("Configuracion.findByFinalidadAndVariable");
            consulta.setParameter("finalidad", finalidad);
            consulta.setParameter("variable", variable);
            Configuracion config = (Configuracion) consulta.getSingleResult();
            return config;

        } catch (Exception e) {
            LOGGER.error("Error al ejecutar el método", e);
        }
        return null;
    }

    /**
     * Cached under the enum constant itself, the key the enum-based setter evicts. A missing row
     * yields null, but several rows for the same pair throw NonUniqueResultException, which is not
     * caught.
     */
    @Override
    @Cacheable
    public Configuracion getVariableConfiguracion(ConfiguracionEnum configuracionEnum) {
        try {
            Query consulta = em.createNamedQuery("Configuracion.findByFinalidadAndVariable");
            consulta.setParameter("finalidad", configuracionEnum.getFinalidad().getKey());
            consulta.setParameter("variable", configuracionEnum.getVariable());
            Configuracion config = (Configuracion) consulta.getSingleResult();
            return config;
        } catch (NoResultException e) {
            // no existe
        }
        return null;
    }

    /**
     * Recupera un Configuracion en formato String
     *
     * @param configuracionEnum tipo de Configuracion
     * @return el valor si se encuentra, o NULL en caso contrario.
     */
    @Override
    public String getValue(ConfiguracionEnum configuracionEnum) {
        // An absent row and a row whose valor is null both return null here.
        Configuracion configEntry = getVariableConfiguracion(configuracionEnum);
        if (configEntry == null) {
            return null;
        }
        return configEntry.getValor();
    }

    /**
     * Retorna la fecha de la última descarga de datos de ARCORE.
     * <p>
     * De existir un error al parsear la fecha almacenada (por ejemplo debido a un cambio de formato),
     * éste será enviado como una {@link ServiceException} lo cual permite capturar el error y darle tratamiento.
     * </p><p>Vease {@link ServiceException#getMessage()}
     * </p><p>Vease {@link Message#GENERAL_DATE_FORMAT_ERROR}
     *
     * @return la fecha de la última descarga, o NULL si no hay una registrada.
     * @throws ServiceException
     */
    @Override
    @CachePut(key = "#root.methodName")
    public Date getVariableLastDataDownload() {
        // @CachePut always runs the method and stores its result under
        // "getVariableLastDataDownload", so this read never returns a cached date. An empty or
        // absent value gives null; text not matching GENERAL_DATE_TIME raises a ServiceException
        // carrying the raw text and the expected pattern.
        String ultimaDescarga = getValue(ConfiguracionEnum.ACTUALIZACION_DESCARGA_FECHA);
        if (StringUtils.isEmpty(ultimaDescarga)) {
            return null;
        }
        try {
            Date parse = DateTimeFormat.GENERAL_DATE_TIME.parse(ultimaDescarga);
            return parse;
        } catch (ParseException e) {
            throw new ServiceException(Message.GENERAL_DATE_FORMAT_ERROR, ultimaDescarga, DateTimeFormat.GENERAL_DATE_TIME.getFormat());
        }
    }

    /**
     * Serializa el objeto {@link Date} y guarda la información.
     */
    @Override
    @Transactional
    @CacheEvict(key = "T(ar.com.syrador.servicios.impl.ServiceConfiguracionBean.ConfiguracionEnum).ACTUALIZACION_DESCARGA_FECHA")
    public void setVariableLastDataDownload(Date date) {
        // Uses the same GENERAL_DATE_TIME pattern the reader parses with, so the stored text
        // round-trips. The eviction key names the enum constant, matching the entry
        // getVariableConfiguracion caches for ACTUALIZACION_DESCARGA_FECHA.
        String value = DateTimeFormat.GENERAL_DATE_TIME.format(date);
        setVariableConfiguracion(ConfiguracionEnum.ACTUALIZACION_DESCARGA_FECHA, value);
    }

    @Override
    @Transactional
    @CacheEvict(key = "#configuracionEnum")
    public void setVariableConfiguracion(ConfiguracionEnum configuracionEnum, String valor) {
        // Only updates an existing row; if no row has this purpose and variable, nothing changes
        // and no row is created.
        String variable = configuracionEnum.getVariable();
        String finalidad = configuracionEnum.getFinalidad().getKey();
        Query query =
                em.createNativeQuery("UPDATE configuracion SET valor = ? WHERE finalidad = ? AND variable = ?;");
        query.setParameter(1, valor);
        query.setParameter(2, finalidad);
        query.setParameter(3, variable);
        query.executeUpdate();
    }

    /**
     * @see ServiceConfiguracion#setVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum, java.lang.String)
     */
    @Override
    @Deprecated
    @Transactional(rollbackFor = SQLException.class)
    @CacheEvict(keyGenerator = "configuracionCacheKeyGenerator")
    public void setVariableConfiguracion(String finalidad, String variable, String valor) throws SQLException {
        // Any failure is rethrown as a checked SQLException carrying only the original message;
        // rollbackFor is needed because Spring does not roll back on checked exceptions by
        // default.
        try {
            // el llamador provee el literal SQL; se convierte a su valor y se vincula como parámetro
            Query query =
                    em.createNativeQuery("UPDATE configuracion SET valor = ? WHERE finalidad = ? AND variable = ?;");
            query.setParameter(1, literalSqlComoValor(valor));
            query.setParameter(2, finalidad);
            query.setParameter(3, variable);
            query.executeUpdate();
        } catch (Exception e) {
            throw new SQLException("Error inesperado al persistir las configuraciones. Detalles:" + e.getMessage());
        }
    }

    /**
     * null or the word NULL in any case gives null. Quoted text loses its outer quotes and each
     * doubled quote becomes one, so " 'O''Brien' " gives "O'Brien". Anything else, such as "42",
     * comes back trimmed, and a lone quote is too short to unwrap.
     */
    private static String literalSqlComoValor(String literal) {
        if (literal == null) {
            return null;
        }
        String texto = literal.trim();
        if ("NULL".equalsIgnoreCase(texto)) {
            return null;
        }
        if (texto.length() >= 2 && texto.startsWith("'") && texto.endsWith("'")) {
            return texto.substring(1, texto.length() - 1).replace("''", "'");
        }
        return texto;
    }

    /**
     * @see ServiceConfiguracion#setVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum, java.lang.String)
     */
    @Override
    @Transactional
    @Deprecated
    @CacheEvict(keyGenerator = "configuracionCacheKeyGenerator")
    public void eliminarVariableConfiguracion(String finalidad, String variable) {
        // Deletes every row matching the pair; a missing row is no error, and zero rows are
        // removed.
        Query query =
                em.createNativeQuery("DELETE FROM configuracion  WHERE finalidad = ? AND variable = ?;");
        query.setParameter(1, finalidad);
        query.setParameter(2, variable);
        query.executeUpdate();
    }

    @Override
    /**
     * @return la cantidad de registros de configuracion de la ruta de imagen del presupuesto.
     */
    public int getCantVariableConfiguracion() {
        // Uses the same pair as PRESUPUESTO_RUTA_IMAGEN; reading a list rather than a single
        // result lets duplicates be counted instead of throwing.
        TypedQuery<Configuracion> consulta =
                em.createNamedQuery("Configuracion.findByFinalidadAndVariable", Configuracion.class);
        consulta.setParameter("finalidad", "Presupuesto");
        consulta.setParameter("variable", "rutaimagen");
        List<Configuracion> configuraciones = consulta.getResultList();
        return configuraciones.size();
    }

    /**
     * Método para cambiar el valor de una variable de configuración
     */
    @Override
    @Transactional
    @CacheEvict(keyGenerator = "configuracionCacheKeyGenerator")
    public void guardarVariableConfiguracion(Configuracion varConfig) {
        // merge copies the entity's state onto the row with the same identity, inserting one if
        // none exists; the evicted key comes from the configuracionCacheKeyGenerator bean.
        em.merge(varConfig);
    }

    /**
     * Método para cambiar el valor de una Rentabilidadmarca
     *
     * @param rm el coeficiente que tiene una marca determinada
     * @return 1 si se actualizó un registro existente, 2 si se creó uno nuevo.
     */
    @Override
    @Transactional
    public int setRentabilidadMarca(Rentabilidadmarca rm) throws ArcoreException {
        // The brand is the primary key. A found row is managed, so its changed value is written at
        // commit without a merge; otherwise rm itself is persisted. An existing brand returns 1, a
        // new one 2.
        int i = 1;
        Rentabilidadmarca rentabilidadMarca = em.find(Rentabilidadmarca.class, rm.getMarca());
        if (rentabilidadMarca != null) {
            rentabilidadMarca.setRentabilidadmarca(rm.getRentabilidadmarca());
        } else {
            em.persist(rm);
            i = 2;
        }
        return i;
    }

    /**
     * Método para eliminar una Rentabilidadmarca
     *
     * @param rm el coeficiente que tiene una marca determinada
     */
    @Override
    @Transactional
    public int removerRentabilidadMarca(Rentabilidadmarca rm) {
        // Looks the row up by brand so a detached rm need not be merged first; the result is 1
        // whenever no exception is thrown.
        Rentabilidadmarca rmBD = em.find(Rentabilidadmarca.class, rm.getMarca());
        em.remove(rmBD);
        return 1;
    }

    /**
     * Permite obtener las marcas, junto a su registro de rentabilidad, las cuales tienen un porcentaje de
     * rentabilidad configurado desde ARCORE.
     *
     * @return lista con cada marca y su registro de rentabilidad.
     */
    @Override
    public List<DTORentabilidadMarcaMarca> getMarcasRentabilidad() throws ArcoreException {
        List<DTORentabilidadMarcaMarca> rentab = new ArrayList<DTORentabilidadMarcaMarca>();
        // Makes one articuloService.getMarca call per rentabilidad row and keeps query order.
        List<Rentabilidadmarca> marcaRent = em.createNamedQuery("Rentabilidadmarca.findAll", Rentabilidadmarca.class).getResultList();
        for (Rentabilidadmarca registroRentabilidad : marcaRent) {
            rentab.add(new DTORentabilidadMarcaMarca(articuloService.getMarca(registroRentabilidad.getMarca()), registroRentabilidad));
        }
        return rentab;
    }

    /**
     * Permite obtener todos los parametros de configuración registrados en la base de datos.
     *
     * @return lista de parametros de configuración registrados en la base de datos.
     */
    @Override
    public List<Configuracion> getConfiguraciones() {
        TypedQuery<Configuracion> consulta = em.createNamedQuery("Configuracion.findAll", Configuracion.class);
        return consulta.getResultList();
    }
}
