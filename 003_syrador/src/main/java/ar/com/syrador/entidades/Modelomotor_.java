package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Typed attribute references for Modelomotor criteria queries. Each field's name and type must
 * match the mapped field of the same name in Modelomotor.
 */
@StaticMetamodel(Modelomotor.class)
public abstract class Modelomotor_ {

	public static volatile ListAttribute<Modelomotor, Articulo> articuloList;
	public static volatile SingularAttribute<Modelomotor, Integer> periodoHasta;
	public static volatile SingularAttribute<Modelomotor, Integer> periodoDesde;
	public static volatile SingularAttribute<Modelomotor, Motor> motorId;
	public static volatile SingularAttribute<Modelomotor, Integer> id;
	public static volatile SingularAttribute<Modelomotor, Modelo> modeloId;

}
