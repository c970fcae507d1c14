/*
 * Zips one named entry into memory, and extracts the first file entry of a zip file to disk.
 */
package ar.com.syrador.utiles;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ArcoreZip {

	/**
	 * The archive is built in a byte buffer; any IOException is rethrown unchecked.
	 */
	public static byte[] comprimir(String nombreEntrada, byte[] datos) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry(nombreEntrada));
			zip.write(datos);
			zip.closeEntry();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// Read only after try-with-resources has closed the ZipOutputStream, which writes the
		// archive's central directory; reading inside the try would give a truncated archive.
		return out.toByteArray();
	}

	/** Extracts the (single) entry of the zip into the file destino. */
	public static void descomprimir(File zip, File destino) throws IOException {
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
			ZipEntry entry = in.getNextEntry();
			// Directory entries are skipped, so the first file entry is extracted and any later
			// entries are ignored.
			while (entry != null && entry.isDirectory()) {
				entry = in.getNextEntry();
			}
			if (entry == null) {
				throw new IOException("Archivo zip vacio: " + zip);
			}
			// getAbsoluteFile gives even a bare file name a parent, so the target folder is
			// created when it is missing.
			if (destino.getAbsoluteFile().getParentFile() != null) {
				destino.getAbsoluteFile().getParentFile().mkdirs();
			}
			// Copies from the current entry until its end, overwriting destino if it exists.
			Files.copy(in, destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
