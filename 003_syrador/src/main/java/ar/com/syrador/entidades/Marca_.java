/*
 * Typed attribute handles for Marca, filled by the provider at startup. The id is a String,
 * rubroId links to a Rubro, and descuentoespecialCollection is a Collection attribute rather than
 * a List.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.CollectionAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Marca.class)
public abstract class Marca_ {

	public static volatile SingularAttribute<Marca, String> descripcion;
	public static volatile SingularAttribute<Marca, Rubro> rubroId;
	public static volatile SingularAttribute<Marca, String> id;
	public static volatile CollectionAttribute<Marca, Descuentoespecial> descuentoespecialCollection;

}
