package ej.data;

import java.io.IOException;

/**
 * I/O low-level interface for reading serialized data.
 */
public interface DataReader {

	/**
	 * Reads a boolean.
	 * 
	 * @return a boolean
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	boolean readBooleanValue() throws IOException;

	/**
	 * Reads a int.
	 * 
	 * @return a int
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	int readIntValue() throws IOException;

	/**
	 * Reads a long.
	 * 
	 * @return a long
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	long readLongValue() throws IOException;

	/**
	 * Reads a double.
	 * 
	 * @return a double
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	double readDoubleValue() throws IOException;

	/**
	 * Reads a String.
	 * 
	 * @return a String
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	String readStringValue() throws IOException;

	/**
	 * Reads a int key.
	 * 
	 * @return a int
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	int readIntKey() throws IOException;

	/**
	 * Reads a String key.
	 * 
	 * @return a String
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	String readStringKey() throws IOException;

	/**
	 * Reads the beginning of an array value.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void readArrayValueStart() throws IOException;

	/**
	 * Reads the end of an array value.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void readArrayValueEnd() throws IOException;

	/**
	 * Reads the beginning of a map value.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void readMapValueStart() throws IOException;

	/**
	 * Reads the end of a map value.
	 * 
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	void readMapValueEnd() throws IOException;

	/**
	 * Indicates if there are some more elements in the current array or map
	 * value.
	 * 
	 * @return true if there are more elements to be read, false otherwise.
	 * @throws IOException
	 *             when an unknown exception occurs.
	 */
	boolean hasMoreElements() throws IOException;

	/**
	 * Skips the next input value regardless the type.
	 */
	void skipValue() throws IOException;
}
