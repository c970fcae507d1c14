/*
 * JPA static metamodel for Rentabilidadmarca, with typed handles to its brand key and its Double
 * value.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Rentabilidadmarca.class)
public abstract class Rentabilidadmarca_
{

    public static volatile SingularAttribute<Rentabilidadmarca, String> marca;
    public static volatile SingularAttribute<Rentabilidadmarca, Double> rentabilidadmarca;

}
