/*
 * Builds JPA Criteria queries over Articulo. getPredicates turns an ArticuloFilter into conditions
 * that the base class combines with its eliminado check, distinct flag, ordering and page size,
 * both for listing and for counting. The two extra finders build their own queries: one reaches
 * models through the article's motors, and the other loads articles by id and reorders them to
 * match the requested ids.
 */
package ar.com.syrador.dao.local.jpa;

import ar.com.syrador.dao.local.ArticuloDao;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.ArticuloPK_;
import ar.com.syrador.entidades.ArticuloSubrubro;
import ar.com.syrador.entidades.ArticuloSubrubro_;
import ar.com.syrador.entidades.Articulo_;
import ar.com.syrador.entidades.Articulofabricante;
import ar.com.syrador.entidades.ArticulofabricantePK_;
import ar.com.syrador.entidades.Articulofabricante_;
import ar.com.syrador.entidades.Modelo;
import ar.com.syrador.entidades.Modelo_;
import ar.com.syrador.entidades.Modelomotor;
import ar.com.syrador.entidades.Modelomotor_;
import ar.com.syrador.entidades.Motor;
import ar.com.syrador.entidades.Motor_;
import ar.com.syrador.servicios.filter.ArticuloFilter;
import ar.com.syrador.utiles.CollectionUtils;
import ar.com.syrador.utiles.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

@Named
public class ArticuloDaoBean extends BaseJpaDaoBean<Articulo, ArticuloFilter> implements ArticuloDao {

	/**
	 * Each filter field that is set adds one condition, and the base class ANDs them together; a
	 * filter with nothing set yields an empty list, so no restrictions apply.
	 */
	@Override
	protected final List<Predicate> getPredicates(CriteriaBuilder cb, Root<Articulo> root, ArticuloFilter filter) {
		List<Predicate> predicates = new ArrayList<Predicate>();
		// Subrubro takes precedence: the rubro id is only consulted when the subrubro id is null.
		if (filter.getArticuloSubrubroId() != null) {
			predicates.add(cb.equal(root.get(Articulo_.articuloSubrubro), filter.getArticuloSubrubroId()));
		} else if (filter.getArticuloRubroId() != null) {
			// Inner join to the subrubro so the article's rubro can be compared; articles without
			// a subrubro drop out.
			Join<Articulo, ArticuloSubrubro> subrubro = root.join(Articulo_.articuloSubrubro);
			predicates.add(cb.equal(subrubro.get(ArticuloSubrubro_.articuloRubro), filter.getArticuloRubroId()));
		}
		if (filter.getArticuloMarcaId() != null) {
			predicates.add(cb.equal(root.get(Articulo_.articuloMarca), filter.getArticuloMarcaId()));
		}
		if (filter.getMotorId() != null) {
			// Inner join, so only articles linked to a motor with this id are kept.
			Join<Articulo, Motor> motores = root.join(Articulo_.motorList);
			predicates.add(cb.equal(motores.get(Motor_.id), filter.getMotorId()));
		}
		if (filter.getModeloId() != null) {
			Join<Articulo, Modelo> modelos = root.join(Articulo_.modeloList);
			predicates.add(cb.equal(modelos.get(Modelo_.id), filter.getModeloId()));
		}
		// One join to modelomotorList is shared, so when both ids are given the motor and the
		// model must match on the same Modelomotor row rather than on two different ones.
		Join<Articulo, Modelomotor> modelosMotor = null;
		if ((filter.getModeloRelacionadoId() != null) || (filter.getMotorRelacionadoId() != null)) {
			modelosMotor = root.join(Articulo_.modelomotorList);
		}
		if (filter.getMotorRelacionadoId() != null) {
			predicates.add(cb.equal(modelosMotor.get(Modelomotor_.motorId), filter.getMotorRelacionadoId()));
		}
		if (filter.getModeloRelacionadoId() != null) {
			predicates.add(cb.equal(modelosMotor.get(Modelomotor_.modeloId), filter.getModeloRelacionadoId()));
		}

		// The search compares one pattern against several columns with OR, so a match in any of
		// them keeps the article.
		if (!StringUtils.isEmpty(filter.getFullSearchText())) {
			// Left join so that articles with no manufacturer rows can still match on their own
			// columns.
			Join<Articulo, Articulofabricante> articuloFabricante = root.join(Articulo_.articulofabricanteList,
					JoinType.LEFT);

			// For example, "disc brake" becomes "DISC BRAKE" and then "%DISC%BRAKE%", which
			// matches both words in that order with anything between them.
			String jpaSearch = LikeString.MULTIPLE_WORDS.get(filter.getFullSearchText().toUpperCase());
			// Only the manufacturer code is compared against the pattern after
			// StringUtils.sinCaracteresEspeciales; the other four columns use the pattern as
			// built.
			String articuloFabricanteSearch = StringUtils.sinCaracteresEspeciales(jpaSearch);
			predicates.add(cb.or(cb.like(root.get(Articulo_.codigoComercial), jpaSearch),
					cb.like(root.get(Articulo_.articuloPK).get(ArticuloPK_.codigo), jpaSearch),
					cb.like(root.get(Articulo_.descripcion), jpaSearch),
					cb.like(root.get(Articulo_.descLargaAdicional), jpaSearch),
					cb.like(articuloFabricante.get(Articulofabricante_.articulofabricantePK)
							.get(ArticulofabricantePK_.codigofabricante), articuloFabricanteSearch)));
		}
		return predicates;
	}

	/**
	 * Reaches models through the article's motors and each motor's Modelomotor rows, unlike the
	 * filter path, which uses the article's own modelomotorList. The model condition is always
	 * added, and rubro and subrubro narrow the result with the same precedence as in
	 * getPredicates.
	 */
	@Override
	public List<Articulo> findByMotoresModeloRelacionado(Integer modeloId, Integer articuloRubroId,
			Integer articuloSubrubroId) {

		CriteriaBuilder cb = getEntityManager().getCriteriaBuilder();
		CriteriaQuery<Articulo> criteriaQuery = cb.createQuery(Articulo.class);
		Root<Articulo> root = criteriaQuery.from(Articulo.class);
		criteriaQuery.select(root);

		// Both joins are inner, so articles without motors, and motors without Modelomotor rows,
		// are excluded.
		Join<Articulo, Motor> motores = root.join(Articulo_.motorList);
		Join<Motor, Modelomotor> modelosMotor = motores.join(Motor_.modelomotorList);

		List<Predicate> predicates = new ArrayList<Predicate>(3);

		predicates.add(cb.equal(modelosMotor.get(Modelomotor_.modeloId), modeloId));

		if (articuloSubrubroId != null) {
			predicates.add(cb.equal(root.get(Articulo_.articuloSubrubro), articuloSubrubroId));
		} else if (articuloRubroId != null) {
			Join<Articulo, ArticuloSubrubro> subrubro = root.join(Articulo_.articuloSubrubro);
			predicates.add(cb.equal(subrubro.get(ArticuloSubrubro_.articuloRubro), articuloRubroId));
		}
		criteriaQuery.where(predicates.toArray(new Predicate[] {}));

		TypedQuery<Articulo> query = getEntityManager().createQuery(criteriaQuery);
		return query.getResultList();
	}

	/**
	 * Loads every article whose id is in the list with one IN query, then reorders the result
	 * before returning it.
	 */
	@Override
	public List<Articulo> findByIds(List<Integer> ids) {
		CriteriaBuilder cb = getEntityManager().getCriteriaBuilder();
		CriteriaQuery<Articulo> criteriaQuery = cb.createQuery(Articulo.class);
		Root<Articulo> root = criteriaQuery.from(Articulo.class);
		criteriaQuery.select(root);
		criteriaQuery.where(root.get(Articulo_.id).in(ids));
		List<Articulo> articulos = getEntityManager().createQuery(criteriaQuery).getResultList();
		// se devuelven en el mismo orden que la lista de ids
		return CollectionUtils.sort(articulos, ids, new CollectionUtils.Transformer<Articulo, Integer>() {

			// Supplies the key that CollectionUtils.sort uses to place each article relative to
			// the ids list.
			@Override
			public Integer transform(Articulo source) {
				return source.getId();
			}
		});
	}

}
