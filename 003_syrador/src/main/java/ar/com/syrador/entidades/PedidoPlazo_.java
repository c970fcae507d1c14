/*
 * JPA static metamodel for PedidoPlazo, giving criteria queries typed handles to its id,
 * description and defecto attributes, and to its list of order headers.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(PedidoPlazo.class)
public abstract class PedidoPlazo_ {

	public static volatile SingularAttribute<PedidoPlazo, String> descripcion;
	public static volatile ListAttribute<PedidoPlazo, PedidoCabecera> pedidoCabeceraList;
	public static volatile SingularAttribute<PedidoPlazo, Integer> id;
	public static volatile SingularAttribute<PedidoPlazo, Integer> defecto;

}
