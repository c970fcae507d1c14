/*
 * Entry point that only passes the arguments on to CatalogoFX.main.
 */
package ar.com.syrador;

public class CatalogoFXLauncher {

	public static void main(String[] args) {
		CatalogoFX.main(args);
	}
}
