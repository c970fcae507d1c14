/*
 * Typed attribute handles for Articulofoto's id, folder, file name and article link. The
 * persistence provider fills them at startup for criteria queries.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Articulofoto.class)
public abstract class Articulofoto_ {

	public static volatile SingularAttribute<Articulofoto, String> foto;
	public static volatile SingularAttribute<Articulofoto, Integer> id;
	public static volatile SingularAttribute<Articulofoto, Articulo> articulo;
	public static volatile SingularAttribute<Articulofoto, String> carpeta;

}
