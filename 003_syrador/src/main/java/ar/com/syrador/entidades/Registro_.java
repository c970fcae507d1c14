/*
 * JPA static metamodel for Registro, giving criteria queries typed handles to its id, date, brand,
 * search pattern and result count. It also covers the numeric fields rubro, tipo, modelo, motor,
 * fabModelo and fabMotor, so queries can filter or group registros without attribute names written
 * as strings.
 */
package ar.com.syrador.entidades;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Registro.class)
public abstract class Registro_ {

	public static volatile SingularAttribute<Registro, Date> fecha;
	public static volatile SingularAttribute<Registro, Integer> rubro;
	public static volatile SingularAttribute<Registro, String> marca;
	public static volatile SingularAttribute<Registro, Integer> motor;
	public static volatile SingularAttribute<Registro, Integer> tipo;
	public static volatile SingularAttribute<Registro, String> patron;
	public static volatile SingularAttribute<Registro, Integer> fabModelo;
	public static volatile SingularAttribute<Registro, Integer> cantidadResultados;
	public static volatile SingularAttribute<Registro, Long> id;
	public static volatile SingularAttribute<Registro, Integer> modelo;
	public static volatile SingularAttribute<Registro, Integer> fabMotor;

}
