/*
 * DataSource that forwards every call to the dbcp2 pool currently held in an AtomicReference. The
 * pool is built by the subclass's createDataSource, so reconnect can replace it while callers keep
 * the same outer object. init runs as the @PostConstruct hook and must come before any other
 * method, because until then target is null.
 */
package ar.com.syrador.utiles.jdbc;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.PostConstruct;
import javax.sql.DataSource;

import org.apache.commons.dbcp2.BasicDataSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ReconnectablePooledDataSource implements DataSource, AutoCloseable {

	private static final Logger LOG = LoggerFactory.getLogger(ReconnectablePooledDataSource.class);
	
	private AtomicReference<BasicDataSource> target;
	
	@PostConstruct
	private void init(){
		target = new AtomicReference<>(createDataSource());
	}
	
	@Override
	public PrintWriter getLogWriter() throws SQLException {
		return target.get().getLogWriter();
	}

	@Override
	public void setLogWriter(PrintWriter out) throws SQLException {
		// Settings like this apply to the current pool only; reconnect does not copy them, so a
		// new pool has whatever createDataSource gives it.
		target.get().setLogWriter(out);
	}

	@Override
	public void setLoginTimeout(int seconds) throws SQLException {
		target.get().setLoginTimeout(seconds);
	}

	@Override
	public int getLoginTimeout() throws SQLException {
		return target.get().getLoginTimeout();
	}

	@Override
	public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
		return target.get().getParentLogger();
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		return target.get().unwrap(iface);
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return target.get().isWrapperFor(iface);
	}

	@Override
	public Connection getConnection() throws SQLException {
		return target.get().getConnection();
	}

	@Override
	public Connection getConnection(String username, String password) throws SQLException {
		return target.get().getConnection(username, password);
	}

	@Override
	public void close() throws SQLException {
		target.get().close();
	}

	/**
	 * 
	 * @return BasicDataSource en uso actualmente
	 */
	public BasicDataSource getWrappedDatasource(){
		// A reference kept across a reconnect still points at the old, closed pool.
		return target.get();
	}
	
	/**
	 * Fuerza una nueva conexion de BD
	 */
	public void reconnect(){		
		// The new pool is created before the swap, so if createDataSource throws, the old pool
		// stays installed. Otherwise later getConnection calls go to the new pool at once, and a
		// failure closing the old pool is only logged.
		BasicDataSource basicDs = target.getAndSet(createDataSource());
		if(basicDs != null){
			try {
				basicDs.close();
			} catch (SQLException e) {
				LOG.error("Error al intentar cerrar el datasource en la reconexió" +
						"n", e);
			}
		}
	}

	/**
	 * Devuelve un datasource de acceso a la base de datos referenciada 
	 * @return datasource
	 */
	public abstract BasicDataSource createDataSource();

}
