/*
 * JPA static metamodel for Sucursal. It gives criteria queries typed handles to the branch's
 * contact fields, address fields and image path, plus its list of order headers. The id and
 * cpostalnuevo attributes are strings, while cpostal is an Integer, so each postal-code attribute
 * needs a matching parameter type.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Sucursal.class)
public abstract class Sucursal_ {

	public static volatile SingularAttribute<Sucursal, String> mail;
	public static volatile SingularAttribute<Sucursal, String> cpostalnuevo;
	public static volatile ListAttribute<Sucursal, PedidoCabecera> pedidoCabeceraList;
	public static volatile SingularAttribute<Sucursal, String> provincia;
	public static volatile SingularAttribute<Sucursal, String> nombre;
	public static volatile SingularAttribute<Sucursal, String> domicilio;
	public static volatile SingularAttribute<Sucursal, Integer> cpostal;
	public static volatile SingularAttribute<Sucursal, String> celular;
	public static volatile SingularAttribute<Sucursal, String> telefono1;
	public static volatile SingularAttribute<Sucursal, String> telefono2;
	/**
	 * The branch key is typed String, not a number.
	 */
	public static volatile SingularAttribute<Sucursal, String> id;
	public static volatile SingularAttribute<Sucursal, String> telefono3;
	public static volatile SingularAttribute<Sucursal, String> imagenPath;
	public static volatile SingularAttribute<Sucursal, String> fax;

}
