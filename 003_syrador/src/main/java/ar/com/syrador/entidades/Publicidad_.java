/*
 * JPA static metamodel for Publicidad, giving typed handles to its id, date range, description,
 * photo and PDF paths, active flag, and its list of promotions. Criteria queries can use these to
 * filter, for example, by activo and by the date range.
 */
package ar.com.syrador.entidades;

import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Publicidad.class)
public abstract class Publicidad_ {

	public static volatile SingularAttribute<Publicidad, Long> id;
	public static volatile SingularAttribute<Publicidad, Date> fechaDesde;
	public static volatile SingularAttribute<Publicidad, Date> fechaHasta;
	public static volatile SingularAttribute<Publicidad, String> urlPdf;
	public static volatile SingularAttribute<Publicidad, String> descripcion;
	public static volatile ListAttribute<Publicidad, Promocion> promociones;
	public static volatile SingularAttribute<Publicidad, String> urlFoto;
	public static volatile SingularAttribute<Publicidad, Boolean> activo;
}
