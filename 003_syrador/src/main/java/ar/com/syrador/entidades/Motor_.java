package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for Motor, filled by the provider at startup. Use it in criteria queries
 * instead of string attribute names so that renames are checked at compile time.
 */
@StaticMetamodel(Motor.class)
public abstract class Motor_ {

	public static volatile SingularAttribute<Motor, String> descripcion;
	public static volatile ListAttribute<Motor, Articulo> articuloList;
	public static volatile SingularAttribute<Motor, Integer> potencia;
	public static volatile ListAttribute<Motor, Modelomotor> modelomotorList;
	public static volatile SingularAttribute<Motor, Integer> cilindrada;
	public static volatile SingularAttribute<Motor, Float> cilindroDiametro;
	public static volatile SingularAttribute<Motor, Combustible> combustibleId;
	public static volatile SingularAttribute<Motor, Integer> id;
	public static volatile SingularAttribute<Motor, Fabricantemotor> fabricanteId;
	public static volatile SingularAttribute<Motor, Integer> cilindroCantidad;
	public static volatile SingularAttribute<Motor, Integer> valvulaCantidad;

}
