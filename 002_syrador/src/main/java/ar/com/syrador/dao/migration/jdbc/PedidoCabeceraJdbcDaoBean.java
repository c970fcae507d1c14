/*
 * Bulk-loads order headers into PedidoCabecera in one JDBC batch, and can empty that table. Each
 * header's plazo and optional sucursal are written as ids taken from the related objects.
 */
package ar.com.syrador.dao.migration.jdbc;

import ar.com.syrador.dao.migration.PedidoCabeceraDao;
import ar.com.syrador.entidades.PedidoCabecera;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.inject.Named;

import org.springframework.jdbc.core.ParameterizedPreparedStatementSetter;

@Named
public class PedidoCabeceraJdbcDaoBean extends BaseJdbcDaoBean<PedidoCabecera> implements PedidoCabeceraDao {
	private static final String QUERY_INSERT = "INSERT INTO PedidoCabecera (id,nombre,fechahora,comentario,PedidoPlazo_id,sucursal_id) values ( ?,?,?,?,?,?)";
	private static final String QUERY_DELETE_ALL = "DELETE PedidoCabecera";

	@Override
	public int batchSave(List<PedidoCabecera> datos) {
		// All headers go in one batch because the batch size is the list size.
		int[][] insertCount = getJdbcTemplate().batchUpdate(QUERY_INSERT, datos, datos.size(), new ParameterizedPreparedStatementSetter<PedidoCabecera>() {

			@Override
			public void setValues(PreparedStatement ps, PedidoCabecera pojo) throws SQLException {
				  ps.setInt(1, pojo.getId());
	              ps.setString(2, pojo.getNombre());
	              // fechahora is bound as a string, so the stored text is whatever getFechahora
	              // returns.
	              ps.setString(3, pojo.getFechahora());
	              ps.setString(4, pojo.getComentario());
	              // Only the id of the related PedidoPlazo is stored. getPedidoPlazoid must not
	              // return null, or this call throws.
	              ps.setInt(5, pojo.getPedidoPlazoid().getId());
	              // A missing sucursal becomes SQL NULL typed as VARCHAR, the same type used for
	              // the id otherwise.
	              if (pojo.getSucursalId() == null)
	                  ps.setNull(6, Types.VARCHAR);
	              else
	                  ps.setString(6, pojo.getSucursalId().getId());
				
			}
		});
	      // Returns how many statements the single batch held. For example, 2 headers give 2.
	      return insertCount.length > 0 ? insertCount[0].length : 0;
	}

	@Override
	public int deleteAll() {
		return getJdbcTemplate().update(QUERY_DELETE_ALL);
	}
}
