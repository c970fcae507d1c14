/*
 * JPA static metamodel for ArticuloMarca, filled by the provider at startup so Criteria queries
 * can refer to its description, id and article list by type.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ArticuloMarca.class)
public abstract class ArticuloMarca_ { 

    public static volatile SingularAttribute<ArticuloMarca, String> descripcion;
    public static volatile ListAttribute<ArticuloMarca, Articulo> articulos;
    public static volatile SingularAttribute<ArticuloMarca, Integer> id;

}
