/*
 * Typed attribute handles for the twelve Cliente attributes. The persistence provider populates
 * these static fields when it starts, and criteria queries use them to refer to attributes in a
 * type-checked way. cgopostal, id and instalacionId are Integer attributes; the permite* flags and
 * the rest are String attributes.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Cliente.class)
public abstract class Cliente_ {

	public static volatile SingularAttribute<Cliente, String> permiteDescuentos;
	public static volatile SingularAttribute<Cliente, Integer> cgopostal;
	public static volatile SingularAttribute<Cliente, String> domicilio;
	public static volatile SingularAttribute<Cliente, String> permiteCtacte;
	public static volatile SingularAttribute<Cliente, String> sucursal;
	public static volatile SingularAttribute<Cliente, String> bloqueado;
	public static volatile SingularAttribute<Cliente, String> permitePedido;
	public static volatile SingularAttribute<Cliente, String> localidad;
	public static volatile SingularAttribute<Cliente, Integer> id;
	public static volatile SingularAttribute<Cliente, Integer> instalacionId;
	public static volatile SingularAttribute<Cliente, String> nombre;
	public static volatile SingularAttribute<Cliente, String> email;

}
