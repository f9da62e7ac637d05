package ej.data;

import java.io.IOException;

/**
 * I/O low-level interface for writing serialized data.
 */
public interface DataWriter {

	/**
	 * Writes a boolean value.
	 * 
	 * @param value
	 *            the value to be written.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void writeBooleanValue(boolean value) throws IOException;

	/**
	 * Writes a int value.
	 * 
	 * @param value
	 *            the value to be written.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void writeIntValue(int value) throws IOException;

	/**
	 * Writes a long value.
	 * 
	 * @param value
	 *            the value to be written.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void writeLongValue(long value) throws IOException;

	/**
	 * Writes a double value.
	 * 
	 * @param value
	 *            the value to be written.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void writeDoubleValue(double value) throws IOException;

	/**
	 * Writes a String value.
	 * 
	 * @param value
	 *            the value to be written.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void writeStringValue(String value) throws IOException;

	/**
	 * Writes a Int key.
	 * 
	 * @param value
	 *            the value to be written.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void writeIntKey(int value) throws IOException;

	/**
	 * Writes a String key.
	 * 
	 * @param value
	 *            the value to be written.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void writeStringKey(String value) throws IOException;

	/**
	 * Writes the beginning of an array value.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void writeArrayValueStart() throws IOException;

	/**
	 * Writes the end of an array value.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void writeArrayValueEnd() throws IOException;

	/**
	 * Writes the beginning of a map value.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void writeMapValueStart() throws IOException;

	/**
	 * Writes the end of an map value.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void writeMapValueEnd() throws IOException;

}
