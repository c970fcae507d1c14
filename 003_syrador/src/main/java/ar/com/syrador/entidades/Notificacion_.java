package ar.com.syrador.entidades;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for Notificacion. The provider populates these fields at startup, and they are
 * null before that.
 */
@StaticMetamodel(Notificacion.class)
public abstract class Notificacion_ {

	public static volatile SingularAttribute<Notificacion, String> message;
	public static volatile SingularAttribute<Notificacion, Long> id;
	public static volatile SingularAttribute<Notificacion, Date> receptionDate;
	public static volatile SingularAttribute<Notificacion, Boolean> read;

}
