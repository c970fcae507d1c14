/*
 * Starts child processes in two ways: a launcher class in a new JVM that reuses this one's Java
 * home, class path and -D settings, or any executable with its parameters split into arguments.
 * Every launch goes through start, which logs the command and shares the console. Only the
 * catalogue launch ends the current JVM afterwards. The class also finds a machine serial number,
 * first from Linux machine-id files and then from the wmic BIOS query.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.servicios.ServiceAppExecution;
import ar.com.syrador.utiles.messages.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Inicia los programas en una JVM nueva con el mismo java y el mismo class path que la actual.
 */
@Named
public class ServiceAppExecutionBean implements ServiceAppExecution {

	private static final Logger logger = LoggerFactory.getLogger(ServiceAppExecutionBean.class);
	private static final String CATALOGO_LAUNCHER = "ar.com.syrador.CatalogoFXLauncher";
	private static final String CAMBIO_NRO_INSTALL_LAUNCHER = "ar.com.syrador.CambioNroInstallLauncher";
	/**
	 * Checked in order; the first readable file holding at least 4 characters wins.
	 */
	private static final String[] MACHINE_ID_FILES = { "/etc/machine-id", "/var/lib/dbus/machine-id" };

	@Override
	public void runCatalogoFX() {
		startJava(CATALOGO_LAUNCHER);
		// The new instance opens the same database file, so this one must go away.
		System.exit(0);
	}

	@Override
	public void runCambioNroInstallFX() {
		startJava(CAMBIO_NRO_INSTALL_LAUNCHER);
	}

	@Override
	public void runExecutable(Path launchSwingPath, String... params) {
		List<String> command = new ArrayList<>();
		command.add(launchSwingPath.toAbsolutePath().toString());
		for (String param : params) {
			// Each parameter is trimmed and split on runs of whitespace, so "a  b" becomes two
			// arguments. A parameter made only of spaces yields one empty argument.
			command.addAll(Arrays.asList(param.trim().split("\\s+")));
		}
		start(command);
	}

	@Override
	public String getSerialNumber() throws IOException {
		for (String file : MACHINE_ID_FILES) {
			Path path = Paths.get(file);
			if (Files.isReadable(path)) {
				// Decoded as US-ASCII and trimmed, which drops the trailing newline.
				String id = new String(Files.readAllBytes(path), StandardCharsets.US_ASCII).trim();
				if (id.length() >= 4) {
					return id;
				}
			}
		}
		// Reached only when no machine-id file gave a value; error output is merged in, so it is
		// read in the same loop.
		Process process = new ProcessBuilder("wmic", "bios", "get", "serialnumber").redirectErrorStream(true).start();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.US_ASCII))) {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				// Skips the column header and any blank or short lines; the first line of 4 or
				// more characters is taken as the serial.
				if (line.length() >= 4 && !line.equalsIgnoreCase("SerialNumber")) {
					return line;
				}
			}
		}
		// Reached when neither source gives a usable value.
		throw new IOException("No se pudo obtener el número de serie del equipo");
	}

	private void startJava(String mainClass) {
		// Uses the java binary under java.home, so the child runs on the same runtime.
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		List<String> command = new ArrayList<>(Arrays.asList(java, "-cp", System.getProperty("java.class.path")));
		// The new JVM gets this one's -D settings (data folder, preloader, server URLs given on the command line).
		for (String argument : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
			if (argument.startsWith("-D")) {
				command.add(argument);
			}
		}
		command.add(mainClass);
		start(command);
	}

	private void start(List<String> command) {
		try {
			logger.info("Ejecutando {}", command);
			// Starts without waiting for the child, which shares this process's stdin, stdout and
			// stderr.
			new ProcessBuilder(command).inheritIO().start();
		} catch (IOException e) {
			// An IOException, such as a missing executable, becomes a ServiceException with the
			// general error message.
			throw new ServiceException(Message.GENERAL_ERROR, e);
		}
	}
}
