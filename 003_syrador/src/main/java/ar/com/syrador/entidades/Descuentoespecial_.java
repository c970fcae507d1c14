/*
 * Typed attribute handles for Descuentoespecial. The entity maps marca_id twice, once as the
 * String id and once as the Marca relationship marcaId, so both appear here.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Descuentoespecial.class)
public abstract class Descuentoespecial_ {

	public static volatile SingularAttribute<Descuentoespecial, Marca> marcaId;
	public static volatile SingularAttribute<Descuentoespecial, Descuento> descuento;
	public static volatile SingularAttribute<Descuentoespecial, String> marca_id;

}
