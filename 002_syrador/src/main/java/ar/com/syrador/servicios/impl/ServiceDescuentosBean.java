/*
 * Gathers discount and surcharge data from Descuentoespecial rows, from per-brand Descuento and
 * Rentabilidadmarca rows, and from the DESCUENTO settings read through ServiceConfiguracion.
 * getInformacionDescuentos turns stored percentages into coefficients via InfoDescuento and loads
 * the per-brand maps only when their flags are set. getDescuento resolves one brand's coefficient,
 * falling back to the general row and then to the default. All methods run in read-only
 * transactions.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.entidades.Descuento;
import ar.com.syrador.entidades.Descuentoespecial;
import ar.com.syrador.entidades.Marca;
import ar.com.syrador.model.dto.InfoDescuento;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServiceDescuentos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

@Named
@Transactional(readOnly = true)
public class ServiceDescuentosBean extends BaseService implements ServiceDescuentos {

    protected static final Logger logger = LoggerFactory.getLogger(ServiceDescuentosBean.class);

    @Inject
    private ServiceConfiguracion configuracionService;

    /**
     * Retorna la lista de todos los descuentos configurados por entidad.
     *
     * @return
     */
    @Override
    public List<Descuentoespecial> getDescuentos() {
        TypedQuery<Descuentoespecial> consultaDescuentos =
                em.createQuery("SELECT d FROM Descuentoespecial d", Descuentoespecial.class);
        return consultaDescuentos.getResultList();
    }

    /**
     * Retorna el valor de descuento para las marcas sin configuración específica (es decir, sin
     * registros en la tabla DESCUENTOESPECIAL)
     *
     * @return
     */
    @Override
    public Descuentoespecial getDescuentoGeneral() {
        // getSingleResult throws NoResultException when no general row exists and
        // NonUniqueResultException when several match; neither is caught here.
        Query consultaDescuentos =
                em.createQuery("SELECT d FROM Descuentoespecial d WHERE d.marcaId.id = ''");
        return (Descuentoespecial) consultaDescuentos.getSingleResult();
    }

    /**
     * Obtiene el conjunto de información de descuentos desde la configuración. Si bien esta información está contenida en entidades de tipo Configuracion, hay casos especiales de la información y por eso se optó por una entidad que la encapsule.
     *
     * @return
     */
    @Override
    public InfoDescuento getInformacionDescuentos() {
        // All ten settings read below must exist, because the entity returned for each is
        // dereferenced directly. Caja values go through getCoeficienteDescuento, rentabilidad and
        // impuestos go through getCoeficienteRecargo, and the four apply flags are copied as
        // booleans.
        InfoDescuento info = new InfoDescuento();

        float descuentoCaja1 = configuracionService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.DESCUENTO_CAJA1).getValueAsFloat();
        descuentoCaja1 = InfoDescuento.getCoeficienteDescuento(descuentoCaja1);
        info.setDescuentoCaja1(descuentoCaja1);

        float descuentoCaja2 = configuracionService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.DESCUENTO_CAJA2).getValueAsFloat();
        descuentoCaja2 = InfoDescuento.getCoeficienteDescuento(descuentoCaja2);
        info.setDescuentoCaja2(descuentoCaja2);

        float descuentoCaja3 = configuracionService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.DESCUENTO_CAJA3).getValueAsFloat();
        descuentoCaja3 = InfoDescuento.getCoeficienteDescuento(descuentoCaja3);
        info.setDescuentoCaja3(descuentoCaja3);

        float descuentoCaja4 = configuracionService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.DESCUENTO_CAJA4).getValueAsFloat();
        descuentoCaja4 = InfoDescuento.getCoeficienteDescuento(descuentoCaja4);
        info.setDescuentoCaja4(descuentoCaja4);


        float rentabilidad = configuracionService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.DESCUENTO_RENTABILIDAD).getValueAsFloat();
        rentabilidad = InfoDescuento.getCoeficienteRecargo(rentabilidad);
        info.setRentabilidad(rentabilidad);

        float impuestos = configuracionService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.DESCUENTO_IMPUESTOS).getValueAsFloat();
        impuestos = InfoDescuento.getCoeficienteRecargo(impuestos);
        info.setImpuestos(impuestos);

        boolean aplicarDescuentosArcore = configuracionService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.DESCUENTO_APLICAR_ARCORE).getValueAsBoolean();
        info.setAplicarDescuentosArcore(aplicarDescuentosArcore);

        boolean aplicarDescuentosCaja = configuracionService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.DESCUENTO_APLICAR_CAJA).getValueAsBoolean();
        info.setAplicarDescuentosCaja(aplicarDescuentosCaja);

        boolean aplicarRecargoRentabilidad = configuracionService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.DESCUENTO_APLICAR_RENTABILIDAD).getValueAsBoolean();
        info.setAplicarRentabilidad(aplicarRecargoRentabilidad);

        boolean aplicarRecargoImpuestos = configuracionService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.DESCUENTO_APLICAR_IMPUESTOS).getValueAsBoolean();
        info.setAplicarImpuestos(aplicarRecargoImpuestos);

        // Each per-brand map is queried only when its flag is on; otherwise InfoDescuento keeps
        // what it held after construction.
        if (info.isAplicarDescuentosArcore()) {
            info.setDescuentosPorMarcas(getCoeficientesDescuentosByMarcas());
        }
        if (info.isAplicarRentabilidad()) {
            info.setRentabilidadesPorMarcas(getRentabilidadesByMarcas());
        }

        return info;
    }

    /**
     * Each row must hold a String brand id and a Double percentage; the value is narrowed to float
     * and made a surcharge coefficient, and a brand listed twice keeps its last row.
     */
    private Map<String, Float> getRentabilidadesByMarcas() {
        Map<String, Float> result = new HashMap<>();
        TypedQuery<Object[]> consulta =
                em.createNamedQuery("Rentabilidadmarca.findAllRentabilidadesByMarca", Object[].class);
        List<Object[]> list = consulta.getResultList();
        for (Object[] row : list) {
            result.put((String)row[0], InfoDescuento.getCoeficienteRecargo((float)(double)(Double) row[1]));
        }
        return result;
    }

    /**
     * Coefficients are stored as text and used as parsed, without getCoeficienteDescuento, so a
     * non-numeric value throws NumberFormatException.
     */
    private Map<String, Float> getCoeficientesDescuentosByMarcas() {
        Map<String, Float> result = new HashMap<>();
        TypedQuery<Object[]> consulta =
                em.createNamedQuery("Descuento.findAllCoeficientesByMarca", Object[].class);
        List<Object[]> list = consulta.getResultList();
        for (Object[] row : list) {
            result.put((String)row[0], Float.parseFloat((String) row[1]));
        }
        if(result.isEmpty()){           // sin descuentos por marca se usa el coeficiente general por defecto
            result.put(Descuento.ID_MARCA_DESCUENTO_GENERAL, Descuento.getCoeficienteDescuentoDefault());
        }
        return result;
    }


    @Override
    public float getDescuento(Marca unaMarca) {
        // Resolution order is the brand's own Descuento row, the first one if there are several,
        // then the general row, then the built-in default. A brand stored with "0.85" yields
        // 0.85f.
        TypedQuery<Descuento> consulta =
                em.createNamedQuery("Descuento.findByMarca", Descuento.class);
        consulta.setParameter("marca", unaMarca);
        List<Descuento> descuentos = consulta.getResultList();
        if (descuentos.size() >= 1) {
            if (descuentos.size() > 1) {
                logger.warn("Existe más de un descuento para la marca. Se retornará el primero de la lista");
            }
            return Float.parseFloat(descuentos.get(0).getCoeficiente());
        }
        try {
            return Float.parseFloat(em.createNamedQuery("Descuento.findGeneral", Descuento.class).getSingleResult().getCoeficiente());
        } catch (NoResultException e) {
            logger.warn("NO existe descuento general configurado.");
            return Descuento.getCoeficienteDescuentoDefault();
        }
    }

}
