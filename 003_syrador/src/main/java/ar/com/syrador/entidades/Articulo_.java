/*
 * JPA static metamodel for Articulo, whose static fields the provider fills at startup so Criteria
 * queries can name entity attributes by type instead of by string. Single-valued attributes, the
 * key and many-to-one links, use SingularAttribute, and the list relations use ListAttribute for
 * joins. The names and types must match the entity's fields, or the provider cannot bind them.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Articulo.class)
public abstract class Articulo_ { 

    public static volatile SingularAttribute<Articulo, String> descripcion;
    /**
     * The key is one attribute; reach its parts through ArticuloPK_, for example
     * get(Articulo_.articuloPK).get(ArticuloPK_.marcaId).
     */
    public static volatile SingularAttribute<Articulo, ArticuloPK> articuloPK;
    public static volatile ListAttribute<Articulo, Articulofoto> articulofotoList;
    public static volatile SingularAttribute<Articulo, Integer> cantidadCaja;
    public static volatile ListAttribute<Articulo, Promocion> promociones;
    public static volatile ListAttribute<Articulo, Articulofabricante> articulofabricanteList;
    public static volatile SingularAttribute<Articulo, String> descLargaAdicional;
    public static volatile ListAttribute<Articulo, Modelomotor> modelomotorList;
    public static volatile SingularAttribute<Articulo, Marca> marca;
    public static volatile SingularAttribute<Articulo, String> precio;
    public static volatile SingularAttribute<Articulo, Double> precioanterior;
    /**
     * Typed Short for the primitive short field; compare with (short) 0 to match the eliminado = 0
     * filter used by the named queries.
     */
    public static volatile SingularAttribute<Articulo, Short> eliminado;
    public static volatile SingularAttribute<Articulo, Integer> modeloListCount;
    public static volatile SingularAttribute<Articulo, Integer> motorListCount;
    public static volatile SingularAttribute<Articulo, Integer> cantidadJuego;
    public static volatile SingularAttribute<Articulo, Integer> id;
    public static volatile SingularAttribute<Articulo, Integer> promocionesCount;
    public static volatile SingularAttribute<Articulo, String> observacion;
    public static volatile ListAttribute<Articulo, Motor> motorList;
    /**
     * Integer, so it suits greaterThan comparisons like the one in findByUltCambioPrecio.
     */
    public static volatile SingularAttribute<Articulo, Integer> ultCambioPrecio;
    public static volatile ListAttribute<Articulo, Modelo> modeloList;
    public static volatile SingularAttribute<Articulo, Integer> modeloMotorListCount;
    public static volatile SingularAttribute<Articulo, String> codigoComercial;
    public static volatile SingularAttribute<Articulo, ArticuloMarca> articuloMarca;
    public static volatile SingularAttribute<Articulo, Alternativa> alternativaId;
    public static volatile SingularAttribute<Articulo, ArticuloSubrubro> articuloSubrubro;

}
