/*
 * Typed attribute handles for Fabricantearticulo, filled by the provider at startup.
 * articulofabricanteList is a list of Articulofabricante entities.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Fabricantearticulo.class)
public abstract class Fabricantearticulo_ {

	public static volatile SingularAttribute<Fabricantearticulo, String> descripcion;
	public static volatile SingularAttribute<Fabricantearticulo, Integer> id;
	public static volatile ListAttribute<Fabricantearticulo, Articulofabricante> articulofabricanteList;

}
