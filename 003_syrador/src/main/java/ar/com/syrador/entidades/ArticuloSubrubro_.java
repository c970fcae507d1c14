/*
 * JPA static metamodel for ArticuloSubrubro, giving Criteria queries typed handles to its
 * description, id and parent rubro.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ArticuloSubrubro.class)
public abstract class ArticuloSubrubro_ { 

    public static volatile SingularAttribute<ArticuloSubrubro, String> descripcion;
    public static volatile SingularAttribute<ArticuloSubrubro, ArticuloRubro> articuloRubro;
    public static volatile SingularAttribute<ArticuloSubrubro, Integer> id;

}
