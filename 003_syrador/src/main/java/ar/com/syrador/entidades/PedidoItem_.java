/*
 * JPA static metamodel for PedidoItem. Each field is a typed handle to one persistent attribute
 * and is filled in by the persistence provider, so criteria queries can refer to attributes
 * without string names. The embedded keys appear as single attributes rather than as their inner
 * columns.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(PedidoItem.class)
public abstract class PedidoItem_
{

    public static volatile SingularAttribute<PedidoItem, String> descripcion;
    public static volatile SingularAttribute<PedidoItem, ArticuloPK> articuloPK;
    public static volatile SingularAttribute<PedidoItem, String> marca;
    public static volatile SingularAttribute<PedidoItem, PedidoItemPK> pedidoItemPK;
    /**
     * The attribute is typed Boolean because the metamodel uses the wrapper class for the
     * primitive boolean field.
     */
    public static volatile SingularAttribute<PedidoItem, Boolean> articuloDeleted;
    public static volatile SingularAttribute<PedidoItem, Integer> cantidad;
    public static volatile SingularAttribute<PedidoItem, String> codigoComercial;
    public static volatile SingularAttribute<PedidoItem, PedidoCabecera> pedidoCabecera;
    public static volatile SingularAttribute<PedidoItem, String> aceptaalternativa;

}
