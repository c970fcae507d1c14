/*
 * Typed attribute handles for Articulofabricante's key and its two relationships. The persistence
 * provider fills them at startup for use in criteria queries.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Articulofabricante.class)
public abstract class Articulofabricante_ {

	public static volatile SingularAttribute<Articulofabricante, ArticulofabricantePK> articulofabricantePK;
	public static volatile SingularAttribute<Articulofabricante, Fabricantearticulo> fabricantearticulo;
	public static volatile SingularAttribute<Articulofabricante, Articulo> articulo;

}
