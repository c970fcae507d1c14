/*
 * JPA static metamodel for Alternativa: the provider fills these typed attribute handles at
 * startup, so Criteria queries can name its fields, including the articulo list.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Alternativa.class)
public abstract class Alternativa_ { 

    public static volatile SingularAttribute<Alternativa, String> descripcion;
    public static volatile ListAttribute<Alternativa, Articulo> articuloList;
    public static volatile SingularAttribute<Alternativa, Integer> id;

}
