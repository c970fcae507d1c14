/*
 * JPA static metamodel for Promocion, giving criteria queries typed handles to its id, date range,
 * description, active flag and Publicidad link, plus a list attribute for its articles.
 */
package ar.com.syrador.entidades;

import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Promocion.class)
public abstract class Promocion_ {

	public static volatile SingularAttribute<Promocion, Long> id;
	public static volatile SingularAttribute<Promocion, Date> fechaDesde;
	public static volatile ListAttribute<Promocion, Articulo> articulos;
	public static volatile SingularAttribute<Promocion, Date> fechaHasta;
	public static volatile SingularAttribute<Promocion, String> descripcion;
	public static volatile SingularAttribute<Promocion, Publicidad> publicidad;
	public static volatile SingularAttribute<Promocion, Boolean> activo;
}
