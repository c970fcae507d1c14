/*
 * JPA static metamodel for ArticuloRubro, filled at startup so Criteria queries can reach its
 * description, id and subrubro list by type.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ArticuloRubro.class)
public abstract class ArticuloRubro_ { 

    public static volatile SingularAttribute<ArticuloRubro, String> descripcion;
    public static volatile ListAttribute<ArticuloRubro, ArticuloSubrubro> subrubros;
    public static volatile SingularAttribute<ArticuloRubro, Integer> id;

}
