/*
 * Starts the program by passing the command-line arguments unchanged to CambioNroInstall.main.
 */
package ar.com.syrador;

public class CambioNroInstallLauncher {

	public static void main(String[] args) {
		CambioNroInstall.main(args);
	}
}
