/*
 * Typed attribute handles for Fabricantemotor's id, descripcion and motorList. The persistence
 * provider fills them at startup for criteria queries.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Fabricantemotor.class)
public abstract class Fabricantemotor_ {

	public static volatile SingularAttribute<Fabricantemotor, String> descripcion;
	public static volatile SingularAttribute<Fabricantemotor, Integer> id;
	public static volatile ListAttribute<Fabricantemotor, Motor> motorList;

}
