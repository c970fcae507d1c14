/*
 * Gives subclasses a container-injected JPA EntityManager and plain JDBC connections from the
 * injected DataSource.
 */
package ar.com.syrador.servicios.impl;

import java.sql.Connection;
import java.sql.SQLException;

import javax.annotation.Resource;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.sql.DataSource;

public class BaseService {

	@PersistenceContext
	protected EntityManager em; 
	
	@Resource
	private DataSource dataSource;
	
	protected final Connection crearConexionJDBC() throws SQLException  {
		return dataSource.getConnection();
	}
	
}
