package ar.com.syrador.entidades;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for PedidoEstado. Like PedidoEstadoItem, its id and finalizado attributes are
 * typed as String.
 */
@StaticMetamodel(PedidoEstado.class)
public abstract class PedidoEstado_ {

	public static volatile SingularAttribute<PedidoEstado, String> descripcion;
	public static volatile SingularAttribute<PedidoEstado, String> imagen;
	public static volatile SingularAttribute<PedidoEstado, String> id;
	public static volatile SingularAttribute<PedidoEstado, String> finalizado;

}
