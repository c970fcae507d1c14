/*
 * Pairs a file name with its bytes; the array is kept and returned as given, not copied.
 */
package ar.com.syrador.client.model;

public class SimpleFile {

	private String fileName;
	private byte[] content;

	public SimpleFile(String fileName, byte[] content) {
		this.fileName = fileName;
		this.content = content;
	}

	public String getFileName() {
		return fileName;
	}

	public byte[] getContent() {
		return content;
	}
}
