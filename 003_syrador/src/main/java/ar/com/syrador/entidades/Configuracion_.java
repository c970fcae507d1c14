/*
 * Typed attribute handles for Configuracion's id, finalidad, variable and valor. The persistence
 * provider fills them at startup for use in criteria queries.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Configuracion.class)
public abstract class Configuracion_ {

	public static volatile SingularAttribute<Configuracion, String> finalidad;
	public static volatile SingularAttribute<Configuracion, String> variable;
	public static volatile SingularAttribute<Configuracion, String> valor;
	public static volatile SingularAttribute<Configuracion, Integer> id;

}
