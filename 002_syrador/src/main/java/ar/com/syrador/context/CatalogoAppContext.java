/*
 * Holds one process-wide application context: the initial configuration, a symmetric key validity
 * flag, the screen layout and a per-thread datasource routing type. initializeInstance must run
 * once before any static accessor is used, because each accessor dereferences getInstance(), which
 * returns null until then. A second call to initializeInstance throws a RuntimeException wrapping
 * an OperationsException.
 */
package ar.com.syrador.context;

import ar.com.syrador.model.dto.InitialConfigurationDTO;

import javax.management.OperationsException;

public class CatalogoAppContext {

	private static CatalogoAppContext instance;
	private InitialConfigurationDTO config;
	private boolean isLlaveSimetricaValida = false;
	private ScreenLayoutEnum screenLayout = ScreenLayoutEnum.SCREENLAYOUT_SIZE_SMALL;

	public enum ScreenLayoutEnum {
		SCREENLAYOUT_SIZE_SMALL, SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * A ThreadLocal, so each thread sees only the routing type it set itself, and gets null until
	 * it sets one.
	 */
	private ThreadLocal<DataSourceType> routingDatasourceType = new ThreadLocal<DataSourceType>();

	private CatalogoAppContext(InitialConfigurationDTO config) {
		if (config == null) {
			assert false : "Debe tenerse un default asignado";
		} else {
			this.config = config;
		}
	}

	public static final CatalogoAppContext getInstance() {
		return instance;
	}

	public static final void initializeInstance(InitialConfigurationDTO config, boolean isLlaveSimetricaValida,
			ScreenLayoutEnum screenLayoutEnum) {
		// The instance is assigned before setScreenLayout runs, because that static setter writes
		// through getInstance().
		if (instance == null) {
			instance = new CatalogoAppContext(config);
			instance.setLlaveSimetricaValida(isLlaveSimetricaValida);
			setScreenLayout(screenLayoutEnum);
		} else {
			throw new RuntimeException(
					new OperationsException(
							"El contexto de la aplicacion ya ha sido inicializado anteriormente. Operación no soportada"));
		}
	}

	public InitialConfigurationDTO getConfig() {
		return this.config;
	}

	/**
	 * True when the configuration carries any software update info, that is, when it is non-null.
	 */
	public static boolean isApplicationUpgradeAvailable() {
		return getInstance().getConfig().getSoftwareUpdateInfo() != null;
	}

	public static boolean isLlaveSimetricaValida() {
		return getInstance().isLlaveSimetricaValida;
	}

	public void setLlaveSimetricaValida(boolean isLlaveSimetricaValida) {
		this.isLlaveSimetricaValida = isLlaveSimetricaValida;
	}

	public static DataSourceType getRoutingDatasourceType() {
		return getInstance().routingDatasourceType.get();
	}

	public static void setRoutingDatasourceType(DataSourceType datasourceType) {
		getInstance().routingDatasourceType.set(datasourceType);
	}

	public static ScreenLayoutEnum getScreenLayout() {
		return getInstance().screenLayout;
	}

	public static void setScreenLayout(ScreenLayoutEnum screenLayout) {
		getInstance().screenLayout = screenLayout;
	}
}
