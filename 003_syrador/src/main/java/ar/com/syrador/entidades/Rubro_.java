/*
 * JPA static metamodel for Rubro, giving criteria queries typed handles to its id, description and
 * list of Marca entities.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Rubro.class)
public abstract class Rubro_ {

    public static volatile SingularAttribute<Rubro, String> descripcion;
    public static volatile SingularAttribute<Rubro, Integer> id;
    public static volatile ListAttribute<Rubro, Marca> marcaList;
}
