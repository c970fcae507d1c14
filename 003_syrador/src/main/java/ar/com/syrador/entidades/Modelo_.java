package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * JPA static metamodel for Modelo. The provider assigns these static fields when the persistence
 * unit starts, so they are null before that and are meant only for typed criteria queries.
 */
@StaticMetamodel(Modelo.class)
public abstract class Modelo_ {

	public static volatile SingularAttribute<Modelo, Integer> aniomodelodesde;
	public static volatile SingularAttribute<Modelo, String> descripcion;
	public static volatile ListAttribute<Modelo, Articulo> articuloList;
	public static volatile ListAttribute<Modelo, Modelomotor> modelomotorList;
	public static volatile SingularAttribute<Modelo, Fabricantemodelo> fabricantemodeloId;
	public static volatile SingularAttribute<Modelo, Integer> id;
	public static volatile SingularAttribute<Modelo, Integer> aniomodelohasta;

}
