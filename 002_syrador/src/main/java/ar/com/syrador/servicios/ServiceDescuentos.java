package ar.com.syrador.servicios;

import ar.com.syrador.entidades.Descuentoespecial;
import ar.com.syrador.entidades.Marca;
import ar.com.syrador.model.dto.InfoDescuento;

import java.util.List;

/**
 * getDescuentos excludes the general discount, which is fetched separately. getDescuento returns a
 * primitive float, so it can never return null.
 */
public interface ServiceDescuentos {
    
    /**
     * Obtiene todos los descuentos asignados en particular por marca.<br/>
     * No incluye ningún descuento general.
     * 
     * @return Lista de descuentos por marca
     */
    List<Descuentoespecial> getDescuentos();
    
    /**
     * Obtiene el descuento general (total) para todas las marcas.
     * 
     * @return Descuento general
     */
    Descuentoespecial getDescuentoGeneral();

    /**
     * Obtiene la información de los descuentos.
     */
    InfoDescuento getInformacionDescuentos();
    
    /**
     * Calcula el descuento correspondiente a la marca.
     * 
     * @param marca
     */
    float getDescuento(Marca marca);
}
