/*
 * Bulk-loads order lines into PedidoItem in one JDBC batch, and can empty that table. Each line's
 * key comes from its PedidoItemPK and its article reference from its ArticuloPK. Both are
 * flattened into plain columns.
 */
package ar.com.syrador.dao.migration.jdbc;

import ar.com.syrador.dao.migration.PedidoItemDao;
import ar.com.syrador.entidades.ArticuloPK;
import ar.com.syrador.entidades.PedidoItem;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Named;

import org.springframework.jdbc.core.ParameterizedPreparedStatementSetter;

@Named
public class PedidoItemJdbcDaoBean extends BaseJdbcDaoBean<PedidoItem> implements PedidoItemDao {
	/**
	 * Eleven placeholders. The article key is spread over three columns: marca_id, codigo and
	 * supermedida.
	 */
	private static final String QUERY_INSERT = "INSERT INTO PedidoItem (PedidoCabecera_id,item,articulo_marca_id,articulo_codigo,articulo_supermedida,cantidad,aceptaalternativa,descripcion, marca, eliminado, codigo_comercial)  VALUES (?,?,?,?,?,?,?,?,?,?,?)";
	private static final String QUERY_DELETE_ALL = "DELETE PedidoItem";

	@Override
	public int batchSave(List<PedidoItem> datos) {
		int[][] insertCount = getJdbcTemplate().batchUpdate(QUERY_INSERT, datos, datos.size(),
				new ParameterizedPreparedStatementSetter<PedidoItem>() {
					@Override
					public void setValues(PreparedStatement ps, PedidoItem pojo) throws SQLException {
						// The header id and the item number both come from the line's composite
						// key object.
						ps.setInt(1, pojo.getPedidoItemPK().getPedidoCabeceraid());
						ps.setInt(2, pojo.getPedidoItemPK().getItem());
						// The article key is read once. A null ArticuloPK throws here before any
						// of its columns are bound.
						ArticuloPK articuloPK = pojo.getArticuloPK();
						ps.setString(3, articuloPK.getMarcaId());
						ps.setString(4, articuloPK.getCodigo());
						ps.setString(5, articuloPK.getSupermedida());
						ps.setInt(6, pojo.getCantidad());
						ps.setString(7, pojo.getAceptaalternativa());
						ps.setString(8, pojo.getDescripcion());
						ps.setString(9, pojo.getMarca());
						// eliminado takes the article-deleted flag as a SQL boolean.
						ps.setBoolean(10, pojo.isArticuloDeleted());
						ps.setString(11, pojo.getCodigoComercial());
					}
				});
		// There is one batch, so this is the number of lines submitted. For example, 5 lines
		// return 5.
		return insertCount.length > 0 ? insertCount[0].length : 0;
	}

	@Override
	public int deleteAll() {
		return getJdbcTemplate().update(QUERY_DELETE_ALL);
	}
}
