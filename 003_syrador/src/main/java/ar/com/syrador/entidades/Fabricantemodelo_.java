/*
 * Typed attribute handles for Fabricantemodelo's id, descripcion and modeloList. The persistence
 * provider fills them at startup for criteria queries.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Fabricantemodelo.class)
public abstract class Fabricantemodelo_ {

	public static volatile SingularAttribute<Fabricantemodelo, String> descripcion;
	public static volatile ListAttribute<Fabricantemodelo, Modelo> modeloList;
	public static volatile SingularAttribute<Fabricantemodelo, Integer> id;

}
