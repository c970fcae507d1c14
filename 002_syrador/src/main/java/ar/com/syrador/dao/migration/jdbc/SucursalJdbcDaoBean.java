/*
 * Checks whether a Sucursal row with the given id exists, by running a one-row probe query and
 * reading its first row.
 */
package ar.com.syrador.dao.migration.jdbc;

import ar.com.syrador.dao.migration.SucursalDao;
import ar.com.syrador.entidades.Articulo;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.inject.Named;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;

@Named
public class SucursalJdbcDaoBean extends BaseJdbcDaoBean<Articulo> implements SucursalDao{

    /**
     * Selects the constant 1, so a match yields a value that getBoolean reads as true.
     */
    private static final String EXIST = "select  1 from Sucursal where id=?";

	@Override
	public boolean exist(String sucursalId) {
		Object[] params = {sucursalId};
		Boolean exist = getJdbcTemplate().query(
				EXIST,
				params, new ResultSetExtractor<Boolean>() {

					@Override
					public Boolean extractData(ResultSet rs) throws SQLException, DataAccessException {
						// Only the first row matters. An unknown id has no row and returns false,
						// while an existing id reads 1 as true.
						if (rs.next()) {
							return rs.getBoolean(1);
						}
						return false;
					}
				});
		return exist;
	}
}
