/*
 * Holds the JdbcTemplate that each DAO in this package uses. It is built from the
 * routingDataSource that the container injects through init.
 */
package ar.com.syrador.dao.migration.jdbc;

import javax.inject.Inject;
import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;

public abstract class BaseJdbcDaoBean<T> {
	private JdbcTemplate jdbcTemplate;

	@Inject
	@Qualifier(value = "routingDataSource")
	public void init(DataSource dataSource) {
		jdbcTemplate = new JdbcTemplate(dataSource);
	}

	/**
	 * Returns null until init has run.
	 */
	protected JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}
}
