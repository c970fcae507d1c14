/*
 * Typed attribute handles for ArticulofabricantePK, used by criteria queries. The persistence
 * provider fills these static fields at startup. The two int key fields appear as Integer
 * attributes.
 */
package ar.com.syrador.entidades;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ArticulofabricantePK.class)
public abstract class ArticulofabricantePK_ {

	public static volatile SingularAttribute<ArticulofabricantePK, String> articuloSupermedida;
	public static volatile SingularAttribute<ArticulofabricantePK, Integer> fabricantearticuloId;
	public static volatile SingularAttribute<ArticulofabricantePK, String> articuloCodigo;
	public static volatile SingularAttribute<ArticulofabricantePK, String> codigofabricante;
	public static volatile SingularAttribute<ArticulofabricantePK, Integer> destino;
	public static volatile SingularAttribute<ArticulofabricantePK, String> articuloMarcaId;

}
