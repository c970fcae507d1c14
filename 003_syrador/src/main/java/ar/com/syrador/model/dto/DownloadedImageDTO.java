package ar.com.syrador.model.dto;

import java.io.File;

/**
 * An image file ready to show, with the position (id) the caller asked it for.
 */
public class DownloadedImageDTO {

	private Integer id;
	private File file;

	public DownloadedImageDTO(Long id, File file) {
		this.id = id == null ? null : id.intValue();
		this.file = file;
	}

	public Integer getId() {
		return id;
	}

	public File getFile() {
		return file;
	}
}
