/*
 * Filters motors by fabricante id and descripcion, with setters that can be chained.
 */
package ar.com.syrador.servicios.filter;

import ar.com.syrador.entidades.Fabricantemotor;

/**
 * Filtro de <code>Motor</code>.
 */
public class MotorFilter extends BaseFilter {

    private Integer fabricanteMotorId;

    private String descripcion;

    public MotorFilter() {

        super();

        // Turns off the duplicate elimination that BaseFilter enables by default, so a new motor
        // filter is not distinct unless setDistinct(true) is called afterwards.
        setDistinct(false);
    }

    public Integer getFabricanteMotorId() {

        return fabricanteMotorId;
    }

    public MotorFilter setFabricanteMotorId(Integer fabricanteMotorId) {

        this.fabricanteMotorId = fabricanteMotorId;
        return this;
    }

    public MotorFilter setFabricanteMotor(Fabricantemotor fabricanteMotor) {

        // A null fabricante keeps the earlier id.
        if (fabricanteMotor != null)
            this.fabricanteMotorId = fabricanteMotor.getId();
        return this;
    }

    public String getDescripcion() {

        return descripcion;
    }

    public MotorFilter setDescripcion(String descripcion) {

        this.descripcion = descripcion;
        return this;
    }

}
