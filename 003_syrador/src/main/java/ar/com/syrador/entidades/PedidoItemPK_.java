/*
 * JPA static metamodel for PedidoItemPK, with typed handles to its two key attributes for criteria
 * queries.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(PedidoItemPK.class)
public abstract class PedidoItemPK_
{

    public static volatile SingularAttribute<PedidoItemPK, Integer> item;
    public static volatile SingularAttribute<PedidoItemPK, Integer> pedidoCabeceraid;

}
