package ar.com.syrador.entidades;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for Observacion. Its id attribute is typed as String, so criteria comparisons
 * against it must use String values.
 */
@StaticMetamodel(Observacion.class)
public abstract class Observacion_ {

	public static volatile SingularAttribute<Observacion, String> descripcion;
	public static volatile SingularAttribute<Observacion, String> descripcionCorta;
	public static volatile SingularAttribute<Observacion, String> color;
	public static volatile SingularAttribute<Observacion, String> id;

}
