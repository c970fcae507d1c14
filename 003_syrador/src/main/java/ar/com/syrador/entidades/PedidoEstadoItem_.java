package ar.com.syrador.entidades;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for PedidoEstadoItem. id and finalizado are typed as String, so criteria
 * predicates on them take String values.
 */
@StaticMetamodel(PedidoEstadoItem.class)
public abstract class PedidoEstadoItem_ {

	public static volatile SingularAttribute<PedidoEstadoItem, String> descripcion;
	public static volatile SingularAttribute<PedidoEstadoItem, String> imagen;
	public static volatile SingularAttribute<PedidoEstadoItem, String> id;
	public static volatile SingularAttribute<PedidoEstadoItem, String> finalizado;

}
