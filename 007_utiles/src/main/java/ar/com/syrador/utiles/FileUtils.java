package ar.com.syrador.utiles;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class FileUtils {

	/** Downloads url into target, reporting progress 0..100 to callback (may be null). */
	public static void downloadFile(String url, Path target, ProgressCallback callback) throws IOException {
		URLConnection connection = new URL(url).openConnection();
		long total = connection.getContentLengthLong();
		if (target.toAbsolutePath().getParent() != null) {
			Files.createDirectories(target.toAbsolutePath().getParent());
		}
		try (InputStream in = connection.getInputStream(); OutputStream out = Files.newOutputStream(target)) {
			byte[] buffer = new byte[8192];
			long read = 0;
			long lastProgress = ProgressCallback.START_PROGRESS;
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				read += n;
				if (callback != null && total > 0 && read * 100 / total != lastProgress) {
					lastProgress = read * 100 / total;
					callback.notifyProgress(lastProgress);
				}
			}
		}
		if (callback != null) {
			callback.notifyProgress(ProgressCallback.FINISH_PROGRESS);
		}
	}

	public static void deleteDirectoryIfExist(Path directory) throws IOException {
		if (!Files.exists(directory)) {
			return;
		}
		try (Stream<Path> paths = Files.walk(directory)) {
			for (Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
				Files.delete(path);
			}
		}
	}

	/**
	 * Opens the file in the desktop's viewer on a thread of its own: on Linux, Desktop.open blocks
	 * forever when called on the JavaFX thread. A failure goes to siFalla.
	 */
	public static void abrir(final File archivo, final Consumer<Exception> siFalla) {
		new Thread(() -> {
			try {
				Desktop.getDesktop().open(archivo);
			} catch (Exception e) {
				siFalla.accept(e);
			}
		}).start();
	}
}
