/*
 * Typed attribute handles for Descuento, filled by the provider at startup. coeficiente and
 * habilitado are String attributes, and descuentoespecial is a list of Descuentoespecial entities.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Descuento.class)
public abstract class Descuento_ {

	public static volatile SingularAttribute<Descuento, String> descripcion;
	public static volatile ListAttribute<Descuento, Descuentoespecial> descuentoespecial;
	public static volatile SingularAttribute<Descuento, String> coeficiente;
	public static volatile SingularAttribute<Descuento, Integer> id;
	public static volatile SingularAttribute<Descuento, String> habilitado;

}
