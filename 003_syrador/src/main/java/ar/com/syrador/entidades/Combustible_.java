/*
 * Typed attribute handles for Combustible. motorList is a list-valued attribute whose elements are
 * Motor entities, and the provider fills all handles at startup.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Combustible.class)
public abstract class Combustible_ {

	public static volatile SingularAttribute<Combustible, String> descripcion;
	public static volatile SingularAttribute<Combustible, Integer> id;
	public static volatile ListAttribute<Combustible, Motor> motorList;

}
