/*
 * Aligns the migration database's Flyway history with the active database. It reads the version of
 * the active database's current applied migration. It then baselines a new Flyway instance, bound
 * to the migration data source, at that version. It declares no transaction of its own.
 */
package ar.com.syrador.servicios.actualizacion.sinchronizers;

import javax.annotation.Resource;
import javax.inject.Inject;
import javax.inject.Named;
import javax.sql.DataSource;

import org.flywaydb.core.Flyway;
import org.flywaydb.core.api.MigrationVersion;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;

@Named
@Qualifier("preSyncronizer")
public class FlywaySynchronizer implements EntitySinchronizer {

	protected static final Logger LOG = LoggerFactory.getLogger(FlywaySynchronizer.class);

	@Inject
	private Flyway activeDbFlyway;

	@Resource(name = "migrationDataSource")
	private DataSource migrationDataSource;

	/**
	 * Sincroniza el baseline de migración de flyway con la versión lógica utilizada actualmente
	 */
	@Override
	public void sinchronize() {
		LOG.info("Sincronizando datos de versión de flyway...");
		MigrationVersion lastMigration = activeDbFlyway.info().current().getVersion();
		LOG.info("Estableciendo baseline de migracion a la versión \"{}\" ....", lastMigration.getVersion());
		// A fresh Flyway object is configured here so the baseline targets the migration data
		// source rather than the injected active-database instance.
		Flyway migrationFlyway = new Flyway();
		migrationFlyway.setDataSource(migrationDataSource);
		migrationFlyway.setBaselineVersion(lastMigration);
		migrationFlyway.baseline();
		LOG.info("Sincronización de flyway finalizada con éxito");
	}
}
