/*
 * JPA static metamodel for the embedded key, exposing its three string parts to Criteria queries
 * as typed attributes.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ArticuloPK.class)
public abstract class ArticuloPK_ { 

    public static volatile SingularAttribute<ArticuloPK, String> codigo;
    public static volatile SingularAttribute<ArticuloPK, String> marcaId;
    public static volatile SingularAttribute<ArticuloPK, String> supermedida;

}
