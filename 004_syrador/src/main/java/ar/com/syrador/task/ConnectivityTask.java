/*
 * Runs five connectivity checks in order on a background task: general internet access, then
 * reachability and then online status for each of two web services. Each successful check reports
 * progress as that check's fixed weight out of five. A failed check only logs. The first four
 * steps are stretched to last at least one second by threadWait. An interrupt during that wait
 * ends the task with a CancellationException.
 */
package ar.com.syrador.task;

import ar.com.syrador.factories.ServiceManager;
import ar.com.syrador.servicios.ServiceArcore;
import ar.com.syrador.servicios.ServiceArcoreRefactor;
import ar.com.syrador.servicios.ServiceConnectivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.CancellationException;

import javafx.concurrent.Task;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConnectivityTask extends Task<Void> {

	private static final Logger LOGGER = LoggerFactory.getLogger(ConnectivityTask.class);
	/**
	 * The URL is read from configuration with a fallback; if the value is malformed, checkInternet
	 * logs it and the internet step reports no progress.
	 */
	private static String INTERNET_URL = ar.com.syrador.utiles.Configuration.getAsString(ar.com.syrador.utiles.Configuration.PropertyEnum.INTERNET_CHECK_URL, "http://www.google.com");
	/**
	 * Minimum duration in milliseconds for each padded step.
	 */
	private static long THREAD_WAIT_MILIS = 1000;

	private ServiceConnectivity serviceConnectivity;
	private ServiceArcore serviceArcore;
	private ServiceArcoreRefactor serviceArcoreRefactor;

	public ConnectivityTask() {
		serviceConnectivity = ServiceManager.getComponent(ServiceConnectivity.class);
		serviceArcore = ServiceManager.getComponent(ServiceArcore.class);
		serviceArcoreRefactor = ServiceManager.getComponent(ServiceArcoreRefactor.class);
	}
	
	public enum ConectivityEnum{
		/**
		 * Weights run from 1 to 5 in check order, so each success sets the progress to its
		 * position out of five; for example ARCORE_ONLINE gives 3/5 = 0.6.
		 */
		INTERNET(1d), ARCORE_REACHABLE(2d), ARCORE_ONLINE(3d), ARCORE_REFACTOR_REACHABLE(4d), ARCORE_REFACTOR_ONLINE(5d);
		
		private double weight;
		
		private ConectivityEnum(double weight){
			this.weight = weight;
		}
		
		public double getWeight() {
			return this.weight;
		}
		
		/**
		 * The total is the number of constants (5), not the sum of the weights (15), so the last
		 * weight maps to exactly 1.0.
		 */
		public static double getTotalWeight(){
			return ConectivityEnum.values().length;
		}
		
		/**
		 * Gives the weight over the total, for example ARCORE_REFACTOR_REACHABLE gives 4/5 = 0.8.
		 */
		public double getPercentage(){
			return this.weight/ConectivityEnum.getTotalWeight();
		}
	}

	/**
	 * The flag is not stored or used, so this behaves exactly like the no-argument constructor.
	 */
	public ConnectivityTask(boolean fullProcess) {
		this();
	}

	@Override
	protected Void call() throws Exception {
		long startTimeMillis = System.currentTimeMillis();
		this.checkInternet();
		this.threadWait(startTimeMillis);

		startTimeMillis = System.currentTimeMillis();
		if (this.serviceArcore.isServerReachable()) {
			// Progress is set rather than added, so if the internet check failed the bar jumps
			// straight from nothing to 2/5 here.
			updateProgress(ConectivityEnum.ARCORE_REACHABLE.getWeight(), ConectivityEnum.getTotalWeight());
			this.threadWait(startTimeMillis);
			LOGGER.info("Web Service arcore alcanzable");
		} else {
			LOGGER.info("Web Service arcore no alcanzable");
		}

		startTimeMillis = System.currentTimeMillis();
		if (this.serviceArcore.isWebServiceOnline()) {
			updateProgress(ConectivityEnum.ARCORE_ONLINE.getWeight(), ConectivityEnum.getTotalWeight());
			this.threadWait(startTimeMillis);
			LOGGER.info("Web Service arcore estado OK");
		} else {
			LOGGER.info("Web Service arcore estado Error");
		}
		
		startTimeMillis = System.currentTimeMillis();
		if (this.serviceArcoreRefactor.isServerReachable()) {
			updateProgress(ConectivityEnum.ARCORE_REFACTOR_REACHABLE.getWeight(), ConectivityEnum.getTotalWeight());
			this.threadWait(startTimeMillis);
			LOGGER.info("Web Service arcore refactor alcanzable");
		} else {
			LOGGER.info("Web Service arcore refactor no alcanzable");
		}

		startTimeMillis = System.currentTimeMillis();
		if (this.serviceArcoreRefactor.isWebServiceOnline()) {
			// This last step has no padding, so the task ends right after the final check.
			updateProgress(ConectivityEnum.ARCORE_REFACTOR_ONLINE.getWeight(), ConectivityEnum.getTotalWeight());
			LOGGER.info("Web Service arcore refactor estado OK");
		} else {
			LOGGER.info("Web Service arcore refactor estado Error");
		}
		

		return null;
	}

	/**
	 * Sleeps for whatever remains of the minimum; for example, a step that took 300 ms sleeps
	 * another 700 ms. Zero elapsed time or a step of one second or more skips the wait. On
	 * interrupt, the flag is restored before the call is aborted.
	 */
	private void threadWait(long startTimeMillis) {
		long timeElapsed = System.currentTimeMillis() - startTimeMillis;
		if (timeElapsed > 0 && timeElapsed < THREAD_WAIT_MILIS) {
			try {
				Thread.sleep(THREAD_WAIT_MILIS - timeElapsed);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new CancellationException("Verificación de conectividad interrumpida");
			}
		}
	}

	/**
	 * Reports its result only through progress and logging, and returns nothing to call().
	 */
	private void checkInternet() {
		try {
			if (this.serviceConnectivity.isServerReachable(new URL(INTERNET_URL))) {
				updateProgress(ConectivityEnum.INTERNET.getWeight(), ConectivityEnum.getTotalWeight());
				LOGGER.info("Internet OK");
			} else {
				LOGGER.info("Internet falla");
			}

		} catch (MalformedURLException e) {
			LOGGER.error("La URL de verificación de internet no es válida: " + INTERNET_URL, e);
		}
	}

}
