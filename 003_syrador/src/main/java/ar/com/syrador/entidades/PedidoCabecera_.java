package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for PedidoCabecera, assigned by the provider at startup. Each field mirrors the
 * entity field of the same name and type.
 */
@StaticMetamodel(PedidoCabecera.class)
public abstract class PedidoCabecera_ {

	public static volatile SingularAttribute<PedidoCabecera, String> fechahora;
	public static volatile SingularAttribute<PedidoCabecera, Sucursal> sucursalId;
	public static volatile ListAttribute<PedidoCabecera, PedidoItem> pedidoItemList;
	public static volatile SingularAttribute<PedidoCabecera, PedidoPlazo> pedidoPlazoid;
	public static volatile SingularAttribute<PedidoCabecera, Integer> id;
	public static volatile SingularAttribute<PedidoCabecera, String> comentario;
	public static volatile SingularAttribute<PedidoCabecera, String> nombre;

}
